/*
 * Creates each page as an ImageView in instantiateItem and returns that view as the page key.
 * isViewFromObject therefore compares by identity, and destroyItem removes the same view. Banners
 * may be of two model types: imageOf reads the image name from either, and any other object gives
 * a blank page.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.alsavia.career.Model.HomeBanner;
import com.alsavia.career.Model.MyInsti_Banner;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The banner pager of the home screen and of the institute home: one page per banner, its image
 * loaded from the uploads folder under {@link #path}. The owner fills {@link #banners} and calls
 * notifyDataSetChanged.
 */
public class BannerPagerAdapter extends PagerAdapter {

    /**
     * Base the path and image name are appended to; it ends with a slash because path is appended
     * directly after it.
     */
    public static final String UPLOADS = "https://cdn.example/my/";

    public final Activity activity;
    public final ArrayList<Object> banners;
    /**
     * Not final and read each time a page is made, so a change reaches only pages created
     * afterwards.
     */
    public String path;

    public BannerPagerAdapter(Activity activity, ArrayList<Object> banners, String path) {
        this.activity = activity;
        this.banners = banners;
        this.path = path;
    }

    public BannerPagerAdapter(Activity activity, ArrayList<Object> banners) {
        // Defaults the path to the banner folder.
        this(activity, banners, "uploads/banner/");
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String name = imageOf(banners.get(position));
        // A null or empty name leaves the page blank instead of loading the bare folder.
        if (name != null && !name.isEmpty()) {
            // A null path counts as empty; with path uploads/banner/ and name a.jpg, the image
            // loads from UPLOADS followed by uploads/banner/a.jpg.
            Picasso.get().load(UPLOADS + (path == null ? "" : path) + name).into(image, null);
        }
        // The page is added to the container here, as PagerAdapter requires, and fills it both
        // ways.
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Pages are rebuilt when the banners change. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Returns null for an unknown type, which instantiateItem treats as no image.
     */
    static String imageOf(Object banner) {
        if (banner instanceof HomeBanner) {
            return ((HomeBanner) banner).getImage();
        }
        if (banner instanceof MyInsti_Banner) {
            return ((MyInsti_Banner) banner).getImage();
        }
        return null;
    }
}
