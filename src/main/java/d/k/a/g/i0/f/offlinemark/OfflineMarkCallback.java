/*
 * Receives the Retrofit response for offline marks and writes it straight into the public fields
 * of the target, cast to OfflineMarkDetails. When marks arrive it hides the progress bar, keeps
 * the model on the screen and fills the score, correct, wrong and skipped views. A missing body or
 * missing marks takes the same path as a transport failure: the screen closes and ConnectionFail
 * opens.
 */
package d.k.a.g.i0.f.offlinemark;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.SideMenu.OfflineMarks.OfflineMarkDetails.OfflineMarkDetails;
import com.alsavia.career.Model.OfflineMarkModel;
import com.alsavia.career.Model.OfflineMarkResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfflineMarkCallback implements Callback<OfflineMarkResponse> {

	public final OfflineMarkHost.Target target;

	public OfflineMarkCallback(final OfflineMarkHost host, OfflineMarkHost.Target target) {
		this.target = target;
	}

	@Override
	public void onResponse(Call<OfflineMarkResponse> call, Response<OfflineMarkResponse> response) {
		final OfflineMarkResponse body = response.body();

		// Both the body and its marks must be present, so a body without marks is handled as a
		// failure.
		if (body != null && body.getMarks() != null) {
			OfflineMarkModel marks = body.getMarks();
			OfflineMarkDetails details = (OfflineMarkDetails) target;
			details.progressBar.setVisibility(View.GONE);
			details.offlineMark = marks;
			details.scoreView.setText(marks.getScore());
			details.correctView.setText(marks.getCorrect());
			details.wrongView.setText(marks.getWrong());
			details.skipView.setText(marks.getUnanswered());
		} else {
			OfflineMarkDetails activity = (OfflineMarkDetails) target;
			// finish only schedules the close, so the activity is still a usable Context for the
			// Intent and startActivity on the next line.
			activity.finish();
			activity.startActivity(new Intent(activity, ConnectionFail.class));
		}
	}

	@Override
	public void onFailure(Call<OfflineMarkResponse> call, Throwable throwable) {
		OfflineMarkDetails activity = (OfflineMarkDetails) target;
		activity.finish();
		activity.startActivity(new Intent(activity, ConnectionFail.class));
	}
}
