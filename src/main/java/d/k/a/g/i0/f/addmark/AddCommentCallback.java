/*
 * Handles the result of a Retrofit request that returns an AddCommentResponse and passes the
 * outcome to the target it was built with, which it casts to AddMarkDetails. A true status closes
 * that screen. Any other outcome shows an error message on it.
 */
package d.k.a.g.i0.f.addmark;

import com.alsavia.career.Home.SideMenu.OfflineMarks.AddMark.AddMarkDetails;
import com.alsavia.career.Model.AddCommentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCommentCallback implements Callback<AddCommentResponse> {

	public final AddCommentHost.Target target;

	public AddCommentCallback(final AddCommentHost host, AddCommentHost.Target target) {
		this.target = target;
	}

	@Override
	public void onResponse(Call<AddCommentResponse> call, Response<AddCommentResponse> response) {
		final AddCommentResponse body = response.body();

		if (body != null && body.isStatus()) {
			((AddMarkDetails) target).finish();
		} else {
			((AddMarkDetails) target).showError(body != null ? "Request Failed" : "Connection Failed");
		}
	}

	@Override
	public void onFailure(Call<AddCommentResponse> call, Throwable throwable) {
		((AddMarkDetails) target).showError("Connection Failed");
	}
}
