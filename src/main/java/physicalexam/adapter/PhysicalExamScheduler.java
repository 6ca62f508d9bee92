/*
 * A Runnable that saves an exam through ExamRepository, then schedules a background job on
 * JobSchedulerService that may run once any network is available.
 */
package physicalexam.adapter;

import android.app.job.JobInfo;
import android.content.ComponentName;

import app.career.core.data.ExamRepository;

import com.alsavia.career.Home.Practice.PhysicalPractice.PhysicalOMRPractice;
import com.alsavia.career.JobScheduler.JobSchedulerService;
import com.alsavia.career.Model.Exam;

public class PhysicalExamScheduler implements Runnable {

    public final PhysicalOMRPractice practice;
    public final Exam exam;

    public PhysicalExamScheduler(PhysicalOMRPractice practice, Exam exam) {
        this.practice = practice;
        this.exam = exam;
    }

    @Override
    public void run() {
        ExamRepository repository = ExamRepository.get(practice);
        repository.save(exam);

        // Job id 1 is fixed, so scheduling again replaces any pending job with that id rather than
        // adding another; the save runs first so the exam is stored before the job is queued.
        JobInfo.Builder jobInfo = new JobInfo.Builder(1, new ComponentName(practice.getPackageName(), JobSchedulerService.class.getName()));
        jobInfo.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        practice.jobScheduler.schedule(jobInfo.build());
    }
}
