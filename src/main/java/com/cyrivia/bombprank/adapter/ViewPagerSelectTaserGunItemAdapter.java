/*
 * Backs a ViewPager with one page per TaserGun in the list. Each page is inflated from
 * layout_select_item and shows the item's name and an image that Glide loads behind a progress
 * indicator. instantiateItem uses AdsManager flags, the billing upgrade state and a stored
 * per-image flag to decide whether a page is locked or playable. It then adds the page to the
 * container and returns the root view as that page's key, which destroyItem later removes. A tap
 * on the selection button reports the page position to the supplied listener.
 */
package com.cyrivia.bombprank.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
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
import com.cyrivia.bombprank.model.TaserGun;
import com.cyrivia.bombprank.screen.premium.BillingClientSetup;
import com.cyrivia.bombprank.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;

public class ViewPagerSelectTaserGunItemAdapter extends PagerAdapter {
    Context context;
    LayoutInflater mLayoutInflater;
    /**
     * Backing list, held by reference and read on every getCount and instantiateItem call, so
     * positions index straight into it.
     */
    ArrayList<TaserGun> taserGun;
    OnItemClickListener onItemClickListener;
    public ViewPagerSelectTaserGunItemAdapter(Context context, ArrayList<TaserGun> _taserGun, OnItemClickListener onItemClickListener) {

        this.context = context;
        this.taserGun = _taserGun;
        this.onItemClickListener = onItemClickListener;
        // The inflater is fetched once from the context's system service and reused for every
        // page.
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // The page count equals the list size, so an empty list gives a pager with no pages.
        return taserGun.size();
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // Only valid while instantiateItem returns the inflated root as its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Because attachToRoot is false, the view is attached only at the end of this method,
        // after every widget is styled.
        final View itemView = mLayoutInflater.inflate(R.layout.layout_select_item, container, false);
        final ImageView imvItem = itemView.findViewById(R.id.imvItem);
        AppCompatImageView imvLock = itemView.findViewById(R.id.imvLock);
        AppCompatImageView imvBtnSelection = itemView.findViewById(R.id.imvBtnSelection);
        TextView tvBtnSelection = itemView.findViewById(R.id.tvBtnSelection);
        TextView tvGunName = itemView.findViewById(R.id.tvGunName);
        LinearLayout btnSelection = itemView.findViewById(R.id.btnSelection);
        CircularProgressIndicator progressIndicator = itemView.findViewById(R.id.progress_indicator);

        // The image loads asynchronously, and the progress indicator stays visible until the Glide
        // target below hides it on success or on failure.
        loadGlide(taserGun.get(position).getImage(), imvItem, progressIndicator);
        tvGunName.setText(taserGun.get(position).getName());
        // The lambda captures this page's position, so the listener gets an index into taserGun.
        // Locked pages get the same listener.
        btnSelection.setOnClickListener(v -> onItemClickListener.onItemClick(position));

        Log.d("xxxxxx", "instantiateItem:  taserGun.get(position).getImage():   "
                + taserGun.get(position).getName() + "   " + Utils.INSTANCE.getValueBoolean(taserGun.get(position).getImage(), context));
        // There are three outcomes. With reward ads off, or with an upgraded user, the page is
        // always playable. Otherwise the per-position lock rule below decides.
        if (AdsManager.INSTANCE.getIsShowRewardAds()) {
            if (BillingClientSetup.isUpgraded(context)) {
                imvLock.setVisibility(View.GONE);
                // This flag picks bg_play with white text, or else bg_unlock with black text. The
                // same choice is repeated in both other playable branches.
                if (AdsManager.INSTANCE.getIsPlayButtonBlueOrYellow()) {
                    btnSelection.setBackground(AppCompatResources.getDrawable(this.context, R.drawable.bg_play));
                    tvBtnSelection.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    btnSelection.setBackground(AppCompatResources.getDrawable(this.context, R.drawable.bg_unlock));
                    tvBtnSelection.setTextColor(context.getResources().getColor(R.color.black));
                }
                tvBtnSelection.setText(R.string.txt_play);
                imvBtnSelection.setVisibility(View.GONE);
            } else {
                // Only every Nth item can be locked, where N is the reward-ads distance. With a
                // distance of 3, positions 2, 5 and 8 (items 3, 6 and 9) stay locked until the
                // stored flag for that item's image link is true. A distance of 0 throws
                // ArithmeticException here.
                if ((position + 1) % AdsManager.INSTANCE.getDistancePositionRewardAds() != 0 || Utils.INSTANCE.getValueBoolean(taserGun.get(position).getImage(), context)) {
                    imvLock.setVisibility(View.GONE);
                    if (AdsManager.INSTANCE.getIsPlayButtonBlueOrYellow()) {
                        btnSelection.setBackground(AppCompatResources.getDrawable(this.context, R.drawable.bg_play));
                        tvBtnSelection.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        btnSelection.setBackground(AppCompatResources.getDrawable(this.context, R.drawable.bg_unlock));
                        tvBtnSelection.setTextColor(context.getResources().getColor(R.color.black));
                    }
                    tvBtnSelection.setText(R.string.txt_play);
                    imvBtnSelection.setVisibility(View.GONE);
                } else {
                    // On a locked page the image is tinted black, while the lock icon, button text
                    // and button icon keep their layout defaults because none of them is changed
                    // here.
                    imvItem.setColorFilter(ContextCompat.getColor(this.context, R.color.black));
                }
            }
        } else {
            imvLock.setVisibility(View.GONE);
            if (AdsManager.INSTANCE.getIsPlayButtonBlueOrYellow()) {
                btnSelection.setBackground(AppCompatResources.getDrawable(this.context, R.drawable.bg_play));
                tvBtnSelection.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                btnSelection.setBackground(AppCompatResources.getDrawable(this.context, R.drawable.bg_unlock));
                tvBtnSelection.setTextColor(context.getResources().getColor(R.color.black));
            }
            tvBtnSelection.setText(R.string.txt_play);
            imvBtnSelection.setVisibility(View.GONE);
        }

        // The page is attached only after all styling and returned as its own key, so
        // isViewFromObject can match it.
        Objects.requireNonNull(container).addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same root view that was added in instantiateItem, whose root must be a
        // ConstraintLayout for this cast.
        container.removeView((ConstraintLayout) object);
    }

    /**
     * Loads path into imv through Glide, caching source and decoded data on disk with no fade
     * animation. If the load fails, ic_taser_gun is delivered as the error drawable.
     */
    private void loadGlide(String path, ImageView imv, CircularProgressIndicator progressIndicator) {
        Glide.with(context)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .error(R.drawable.ic_taser_gun)
                .into(new CustomTarget<Drawable>() {
                    // Nothing is reset here, so the ImageView keeps its last drawable when Glide
                    // clears this target.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Glide delivers results on the main thread, so the indicator and the
                        // image can be updated directly here.
                        progressIndicator.setVisibility(View.GONE);
                        imv.setImageDrawable(resource);
                    }

                    // On failure Glide passes the error drawable here instead.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        progressIndicator.setVisibility(View.GONE);
                        imv.setImageDrawable(errorDrawable);
                    }
                });
    }
}
