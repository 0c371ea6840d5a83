/*
 * Builds the swipeable pages of a ViewPager from a list of Gun items, one inflated view per
 * position. instantiateItem derives each image URL from the page position, rotates the image a
 * quarter turn and loads it through Glide. It shows the gun's name and styles the selection button
 * from AdsManager flags and the purchase state reported by BillingClientSetup. loadGlide hides the
 * page's progress indicator once an image or the fallback arrives. The inflated root view is both
 * the container's child and the page key, so destroyItem removes exactly what instantiateItem
 * added.
 */
package com.cyrivia.bombprank.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyrivia.bombprank.R;
import com.cyrivia.bombprank.ads.AdsManager;
import com.cyrivia.bombprank.interfaces.OnItemClickListener;
import com.cyrivia.bombprank.model.Gun;
import com.cyrivia.bombprank.screen.premium.BillingClientSetup;
import com.cyrivia.bombprank.utils.Constants;
import com.cyrivia.bombprank.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;

public class ViewPagerSelectGunItemAdapter extends PagerAdapter {

    OnItemClickListener onItemClickListener;
    Context context;
    LayoutInflater mLayoutInflater;
    /**
     * Read only for the page count, the name label and the unlock key; the image comes from the
     * position, not from these objects.
     */
    ArrayList<Gun> guns;


    /**
     * The context must supply a LayoutInflater and resources, and Glide uses it as the lifecycle
     * owner for each page's requests.
     */
    public ViewPagerSelectGunItemAdapter(Context context,
                                         ArrayList<Gun> guns, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.guns = guns;
        this.onItemClickListener = onItemClickListener;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return guns.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Inflates without attaching, loads the image, sets the name, lock and button style, then adds
     * the view to the container and returns it as the key.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.layout_select_item, container, false);
        ImageView imvItem = itemView.findViewById(R.id.imvItem);
        AppCompatImageView imvLock = itemView.findViewById(R.id.imvLock);
        AppCompatImageView imvBtnSelection = itemView.findViewById(R.id.imvBtnSelection);
        TextView tvBtnSelection = itemView.findViewById(R.id.tvBtnSelection);
        TextView tvGunName = itemView.findViewById(R.id.tvGunName);
        LinearLayout btnSelection = itemView.findViewById(R.id.btnSelection);
        CircularProgressIndicator progressIndicator =
                itemView.findViewById(R.id.progress_indicator);

        // Position 0 gives link domain + "gun/21gun/gun1.webp" and position 4 gives
        // "...gun5.webp", so the Nth Gun in the list is paired with image file N + 1.
        String fullUrl = Constants.INSTANCE.getLinkDomain() + "gun/21gun/gun" + (position + 1) + ".webp";
        // In Android view rotation, -90 degrees turns the image a quarter turn counterclockwise.
        imvItem.setRotation(-90f);
        // This request binds directly to the ImageView. loadGlide then starts a second request for
        // the same URL through a CustomTarget, and only that one hides the progress indicator.
        Glide.with(context).load(fullUrl)
                .into(imvItem);
        loadGlide(fullUrl, imvItem, progressIndicator);
        tvGunName.setText(guns.get(position).getName());
        // The position is passed even when the page is drawn locked.
        btnSelection.setOnClickListener(view -> onItemClickListener.onItemClick(position));
        AdsManager adsManager = AdsManager.INSTANCE;
        // With reward ads off, or for upgraded users, every page gets the unlocked look. Otherwise
        // a page is locked when position + 1 is a multiple of the reward distance and no true flag
        // is stored under the gun's name. Example: a distance of 4 locks positions 3, 7 and 11.
        if (adsManager.getIsShowRewardAds()) {
            if (BillingClientSetup.isUpgraded(context)) {
                imvLock.setVisibility(View.GONE);
                // True selects bg_play with white text and false selects bg_unlock with black
                // text; the two other unlocked branches make the same choice.
                if (adsManager.getIsPlayButtonBlueOrYellow()) {
                    btnSelection.setBackground(AppCompatResources.getDrawable(context,
                            R.drawable.bg_play));
                    tvBtnSelection.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    btnSelection.setBackground(AppCompatResources.getDrawable(context,
                            R.drawable.bg_unlock));
                    tvBtnSelection.setTextColor(context.getResources().getColor(R.color.black));
                }
                tvBtnSelection.setText(R.string.txt_play);
                imvBtnSelection.setVisibility(View.GONE);
            } else if ((position + 1) % adsManager.getDistancePositionRewardAds() == 0 &&
                    !Utils.INSTANCE.getValueBoolean(guns.get(position).getName(), context)) {
                // Locked reward item: show the gun as a black silhouette
                imvItem.setColorFilter(ContextCompat.getColor(context, R.color.black));
            } else {
                imvLock.setVisibility(View.GONE);
                if (adsManager.getIsPlayButtonBlueOrYellow()) {
                    btnSelection.setBackground(AppCompatResources.getDrawable(context,
                            R.drawable.bg_play));
                    tvBtnSelection.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    btnSelection.setBackground(AppCompatResources.getDrawable(context,
                            R.drawable.bg_unlock));
                    tvBtnSelection.setTextColor(context.getResources().getColor(R.color.black));
                }
                tvBtnSelection.setText(R.string.txt_play);
                imvBtnSelection.setVisibility(View.GONE);
            }
        } else {
            imvLock.setVisibility(View.GONE);
            if (adsManager.getIsPlayButtonBlueOrYellow()) {
                btnSelection.setBackground(AppCompatResources.getDrawable(context,
                        R.drawable.bg_play));
                tvBtnSelection.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                btnSelection.setBackground(AppCompatResources.getDrawable(context,
                        R.drawable.bg_unlock));
                tvBtnSelection.setTextColor(context.getResources().getColor(R.color.black));
            }
            tvBtnSelection.setText(R.string.txt_play);
            imvBtnSelection.setVisibility(View.GONE);
        }
        // requireNonNull throws NullPointerException on a null container before the page is added.
        Objects.requireNonNull(container).addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the layout_select_item root to be a ConstraintLayout; any other root
        // type throws ClassCastException.
        container.removeView((ConstraintLayout) object);
    }

    /**
     * The progress indicator is hidden when a drawable or the error drawable is delivered.
     * onLoadCleared does nothing, so the view keeps its last image after the request is cleared.
     */
    private void loadGlide(String url, ImageView imageView, CircularProgressIndicator progressIndicator) {
        // A CustomTarget built without dimensions loads at the original image size.
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk, and
        // dontAnimate sets the image with no transition.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .error(R.drawable.image_gun_vertical_ak47)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource,
                                                @Nullable Transition<? super Drawable> transition) {
                        progressIndicator.setVisibility(View.GONE);
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        progressIndicator.setVisibility(View.GONE);
                        imageView.setImageDrawable(errorDrawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
