/*
 * Saves the given exam through ExamRepository and then schedules JobSchedulerService to run once
 * any network connection is available. The save call returns before the job is queued. The job id
 * is fixed at 1, so scheduling again replaces a pending job with that id.
 */
package exam.omr.ui;

import android.app.job.JobInfo;
import android.content.ComponentName;

import app.career.core.data.ExamRepository;

import com.alsavia.career.Home.TodayExam.PhysicalExam.PhysicalOMRPage;
import com.alsavia.career.JobScheduler.JobSchedulerService;
import com.alsavia.career.Model.Exam;

public class ScheduleJobTask implements Runnable {

    public final PhysicalOMRPage page;

    public final Exam exam;

    public ScheduleJobTask(PhysicalOMRPage currentPage, Exam completeExam) {
        this.page = currentPage;
        this.exam = completeExam;
    }

    @Override
    public void run() {
        ExamRepository examRepository = ExamRepository.get(page);
        examRepository.save(exam);
        JobInfo.Builder builder = new JobInfo.Builder(
                1, new ComponentName(page.getPackageName(),
                JobSchedulerService.class.getName()));
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        // Uses the page's jobScheduler field, so that field must be set before this task runs.
        page.jobScheduler.schedule(builder.build());
    }
}
