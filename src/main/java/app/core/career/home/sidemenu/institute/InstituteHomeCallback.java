/*
 * Applies one reply to the institute home by writing straight into the Myinstitute activity that
 * the host must be. The contact strings are kept in the activity's fields as well as shown. Each
 * of the three lists is replaced, not appended, and only when the reply includes it, so a missing
 * section keeps its previous rows.
 */
package app.core.career.home.sidemenu.institute;

import android.content.Intent;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.SideMenu.MyInstitute.Myinstitute;
import com.alsavia.career.Model.MyInstiResponse;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the institute home (contact details, banners, current affairs, news) from the
 * Question/get_institute_home reply; a failed call or a false status leaves for ConnectionFail.
 */
public class InstituteHomeCallback implements Callback<MyInstiResponse> {

    public final SubSubDetailsCallback.SubSubDetailsHost host;

    public InstituteHomeCallback(SubSubDetailsCallback presenter, SubSubDetailsCallback.SubSubDetailsHost host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<MyInstiResponse> call, Response<MyInstiResponse> response) {
        MyInstiResponse body = response.body();
        Myinstitute activity = (Myinstitute) host;
        // A missing body and a false status are handled alike: the home is finished before the
        // failure screen starts, so it is no longer on the back stack.
        if (body == null || !body.isStatus()) {
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
            return;
        }
        // Stored in fields apart from the views; website and address are kept here but not shown
        // by this callback.
        activity.phoneText = body.getPhone();
        activity.mailText = body.getEmail();
        activity.websiteText = body.getWebsite();
        activity.addressText = body.getAddress();
        activity.nameView.setText(body.getName());
        activity.phoneView.setText(body.getPhone());
        activity.mailView.setText(body.getEmail());
        // A null or empty image name skips the load and leaves whatever the logo view already
        // shows.
        if (body.getImage() != null && !body.getImage().isEmpty()) {
            Picasso.get().load("https://media.example/my/uploads/institute/crop/" + body.getImage())
                    .into(activity.logoView, null);
        }
        if (body.getBanners() != null) {
            // Clear then addAll keeps the adapter's own list instance, so the adapter sees the new
            // rows after notifyDataSetChanged.
            activity.bannerPagerAdapter.banners.clear();
            activity.bannerPagerAdapter.banners.addAll(body.getBanners());
            activity.bannerPagerAdapter.notifyDataSetChanged();
        }
        if (body.getCurrentAffairs() != null) {
            activity.currentAffairAdapter.items.clear();
            activity.currentAffairAdapter.items.addAll(body.getCurrentAffairs());
            activity.currentAffairAdapter.notifyDataSetChanged();
        }
        if (body.getNews() != null) {
            activity.newsAdapter.items.clear();
            activity.newsAdapter.items.addAll(body.getNews());
            activity.newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<MyInstiResponse> call, Throwable t) {
        // Same cast as in onResponse; the host must be the Myinstitute activity.
        Myinstitute activity = (Myinstitute) host;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
