/*
 * Builds the swipeable pages of a ViewPager from a list of Fire items, one inflated view per
 * position. instantiateItem loads each item's animated GIF preview from a URL made of a shared
 * root link and the item's banner, and picks one of two image slots by position. It then styles
 * the selection button from AdsManager flags and the purchase state reported by
 * BillingClientSetup. The inflated root view is both the child added to the container and the key
 * returned to the pager, so isViewFromObject and destroyItem rely on that identity. Button taps go
 * to the supplied listener with the page position.
 */
package com.cyrivia.bombprank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyrivia.bombprank.R;
import com.cyrivia.bombprank.ads.AdsManager;
import com.cyrivia.bombprank.interfaces.OnItemClickListener;
import com.cyrivia.bombprank.model.Fire;
import com.cyrivia.bombprank.screen.premium.BillingClientSetup;
import com.cyrivia.bombprank.utils.Constants;
import com.cyrivia.bombprank.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;

public class ViewPagerSelectFireItemAdapter extends PagerAdapter {

    OnItemClickListener onItemClickListener;
    Context context;
    LayoutInflater mLayoutInflater;
    /**
     * Kept by reference, so getCount and every page read the caller's list by index; a position
     * must stay within its size.
     */
    ArrayList<Fire> fires;


    /**
     * The context must supply a LayoutInflater and resources, and Glide uses it as the lifecycle
     * owner for each page's image request.
     */
    public ViewPagerSelectFireItemAdapter(Context context,
                                          ArrayList<Fire> fires, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.fires = fires;
        this.onItemClickListener = onItemClickListener;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return fires.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the inflated root view itself.
        return view == object;
    }

    /**
     * Builds one page in order: inflate without attaching, look up the views, start the GIF load,
     * set the lock and button style, then add the view to the container and return it as the page
     * key.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly just before
        // returning.
        View itemView = mLayoutInflater.inflate(R.layout.layout_select_item_electric_touch,
                container, false);

        AppCompatImageView imvLock = itemView.findViewById(R.id.imvLockGif);
        AppCompatImageView imvBtnSelection = itemView.findViewById(R.id.imvBtnSelectionGif);
        TextView tvBtnSelection = itemView.findViewById(R.id.tvBtnSelectionGif);
        TextView tvGunName = itemView.findViewById(R.id.tvGunNameGif);
        LinearLayout btnSelection = itemView.findViewById(R.id.btnSelectionGif);
        ImageView ivFramePhone = itemView.findViewById(R.id.ivFramePhoneGif);


        ImageView ivLighting = itemView.findViewById(R.id.ivLightingGif);


        ImageView ivFire = itemView.findViewById(R.id.ivFireGif);
        CircularProgressIndicator progressIndicator =
                itemView.findViewById(R.id.progress_indicator);

        // The banner is used twice: appended to the root preview link here to form the GIF URL,
        // and below as the key for the stored unlocked flag.
        String fullUrl = Constants.INSTANCE.getELECTRIC_ROOT_LINK_PREVIEW() + fires.get(position).getBanner();

        // Positions 0 through 5 hide the phone frame, load into ivLighting and fall back to
        // ic_frame_phone. Position 6 onward shows the frame, loads into ivFire and falls back to
        // fire_gif.
        if (position <= 5) {
            ivFramePhone.setVisibility(View.GONE);
            Glide.with(context)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(fullUrl)
                    .error(R.drawable.ic_frame_phone)
                    .into(new ImageViewTarget<GifDrawable>(ivLighting) {
                        // Only a non-null GIF is shown and hides the spinner. ImageViewTarget also
                        // passes null here when the request fails or is cleared, and the indicator
                        // is then left unchanged.
                        @Override
                        protected void setResource(@Nullable GifDrawable resource) {
                            if (resource != null) {
                                ivLighting.setImageDrawable(resource);
                                progressIndicator.setVisibility(View.GONE);
                            }
                        }
                    });

        } else {
            ivFramePhone.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(fullUrl)
                    .error(R.drawable.fire_gif)
                    .into(new ImageViewTarget<GifDrawable>(ivFire) {
                        @Override
                        protected void setResource(@Nullable GifDrawable resource) {
                            if (resource != null) {
                                ivFramePhone.setVisibility(View.VISIBLE);
                                ivFire.setImageDrawable(resource);
                                progressIndicator.setVisibility(View.GONE);
                            }
                        }
                    });

        }
        // The name label is hidden on every fire page.
        tvGunName.setVisibility(View.GONE);
        // The click is wired the same way whether or not the page is drawn locked.
        btnSelection.setOnClickListener(view -> onItemClickListener.onItemClick(position));
        AdsManager adsManager = AdsManager.INSTANCE;
        // With reward ads off, every page gets the unlocked look. With them on, upgraded users see
        // every page unlocked. Otherwise a page is locked when position + 1 is a multiple of the
        // reward distance and no true flag is stored under its banner. Example: a distance of 3
        // locks positions 2, 5 and 8.
        if (adsManager.getIsShowRewardAds()) {
            if (BillingClientSetup.isUpgraded(context)) {
                imvLock.setVisibility(View.GONE);
                // True selects bg_play with white text and false selects bg_unlock with black
                // text; the two other unlocked branches repeat the same choice.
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
                    !BillingClientSetup.isUpgraded(context) &&
                    !Utils.INSTANCE.getValueBoolean(fires.get(position).getBanner(), context)
            ) {
                // Locked reward item: show the preview as a black silhouette
                ivLighting.setColorFilter(ContextCompat.getColor(context, R.color.black));
                // In the locked branch the lock icon and the layout's default button look are
                // kept, because neither is changed here.
                ivFire.setColorFilter(ContextCompat.getColor(context, R.color.black));
                ivFramePhone.setColorFilter(ContextCompat.getColor(context, R.color.black));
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
        // The cast requires the inflated layout's root to be a ConstraintLayout; any other root
        // type throws ClassCastException.
        container.removeView((ConstraintLayout) object);
    }


}
