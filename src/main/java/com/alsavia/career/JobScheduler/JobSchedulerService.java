/*
 * Each upload runs asynchronously, so onStartJob returns true to keep the job alive, and a shared
 * countdown ends it. The counter and the failure flag sit in one-element arrays because the
 * anonymous callbacks can only capture effectively final locals. When the count reaches zero,
 * jobFinished receives the failure flag as its reschedule request.
 */
package com.alsavia.career.JobScheduler;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.alsavia.career.Model.Exam;
import com.alsavia.career.Model.PracticeResult_Parentwise;
import com.alsavia.career.Model.PracticeSummeryResponse;
import com.alsavia.career.Model.PracticeSummeryResult;
import com.alsavia.career.Model.PracticeSummery_Parent;

import java.util.List;
import java.util.Map;

import app.career.core.data.ExamRepository;
import app.practice.PracticeRepository2;

/**
 * Job 1 (any network): uploads every exam queued in the local store while offline, one submit each
 * through PracticeRepository2.submitExam, and removes each one the server accepted. When any upload
 * failed, the job asks to be rescheduled so the rest go up later.
 */
public class JobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        ExamRepository repository = ExamRepository.get(this);
        Map<Long, Exam> pending = repository.pending();
        if (pending.isEmpty()) {
            // Nothing is queued, and returning false tells the system the job is already done.
            return false;
        }
        // Starts at the number of queued exams, and every callback takes one off, whether its
        // upload succeeded or failed.
        int[] left = {pending.size()};
        boolean[] failed = {false};
        for (Map.Entry<Long, Exam> entry : pending.entrySet()) {
            long rowId = entry.getKey();
            new PracticeRepository2().submitExam(new PracticeRepository2.PracticeCallback() {
                @Override
                public void onSummaryLoaded(List<PracticeResult_Parentwise> list1, List<PracticeSummery_Parent> list2,
                                            PracticeSummeryResult summary, PracticeSummeryResponse obj) {
                    // An exam is removed only after the server accepted it, so one that failed
                    // stays queued for the next run.
                    repository.remove(rowId);
                    done();
                }

                @Override
                public void onError(String message, boolean showDuplicateMessage) {
                    failed[0] = true;
                    done();
                }

                void done() {
                    // Whichever callback arrives last ends the job; with 3 exams queued, the third
                    // decrement reaches 0 whatever the order.
                    if (--left[0] == 0) {
                        jobFinished(params, failed[0]);
                    }
                }
            }, entry.getValue());
        }
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the system to run the job again if it is stopped before every
        // callback has reported.
        return true;
    }
}
