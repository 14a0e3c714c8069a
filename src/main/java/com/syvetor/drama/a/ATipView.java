/*
 * Shows a small floating tip over the top activity's content, with HTML-rendered text and an
 * optional 36dp icon. The view inflates its layout and starts hidden. A caller stores a tag name,
 * text and image URL with setTipData, then calls showDelayed with a tag name. After 100 ms,
 * showTip compares the two names and either fills the views and attaches the tip to the top
 * activity's content view, or keeps it hidden. Attaching swaps out any other instance that carries
 * the class-name tag.
 */
package com.syvetor.drama.a;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.syvetor.drama.R;

import unnamed.ImageLoadUtils;
import unnamed.ThreadHelper;

public class ATipView extends FrameLayout {
   private final Context context;
   private String tagName;
   private String tipText;
   private String imageUrl;
   private TextView tipView;
   private ImageView iconView;

   public ATipView(@NonNull Context context) {
      this(context, (AttributeSet)null);
   }

   public ATipView(@NonNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public ATipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.context = context;
      LayoutInflater.from(context).inflate(R.layout.gz_a_tip, this);
      this.initViews();
      // 8 is View.GONE; the tip stays hidden until showTip finds matching data.
      this.setVisibility(8);
   }

   private void initViews() {
      this.tipView = this.findViewById(R.id.tv_tip);
      this.iconView = this.findViewById(R.id.iv_icon);
   }

   public void setTipData(String tagName, String tipText, String imageUrl) {
      this.tagName = tagName;
      this.tipText = tipText;
      this.imageUrl = imageUrl;
   }

   public void hide() {
      this.setVisibility(8);
      this.removeSelf();
   }

   public void showDelayed(String tagName) {
      // The stored tag name is compared when the delayed call runs, so a setTipData call inside
      // the 100 ms window decides the outcome.
      ThreadHelper.postDelayed(() -> {
         this.showTip(tagName);
      }, 100L);
   }

   public void removeSelf() {
      ViewParent parent = this.getParent();
      if (parent != null && parent instanceof ViewGroup) {
         ((ViewGroup)parent).removeView(this);
      }

   }

   public void attachToTopActivity() {
      Activity activity = ActivityUtils.getTopActivity();
      View content = activity.findViewById(android.R.id.content);
      // Using the class name as the tag means every instance competes for the same slot in a
      // content view.
      String tag = this.getClass().getName();
      if (content instanceof ViewGroup) {
         content.post(() -> {
            this.attachToView(content, tag);
         });
      }

   }

   // Replaces any other tip already attached under the same tag
   private void attachToView(View content, String tag) {
      // The cast expects whatever carries this tag to be an ATipView.
      ATipView child = (ATipView)content.findViewWithTag(tag);
      if (child != null) {
         if (child == this) {
            return;
         }

         ((ViewGroup)content).removeView(child);
      }

      this.setTag(tag);
      // Detaching first is needed because addView throws when the view still has a parent.
      this.removeSelf();
      ((ViewGroup)content).addView(this, new LayoutParams(-2, -2));
      this.bringToFront();
   }

   private void showTip(String tagName) {
      // Example: after setTipData with tag name home and non-empty text, showDelayed with home
      // shows the tip, while any other name, a null or empty name, or empty text keeps it gone.
      if (!TextUtils.isEmpty(this.tipText) && !TextUtils.isEmpty(tagName) && tagName.equals(this.tagName)) {
         this.tipView.setText(Html.fromHtml(this.tipText));
         if (TextUtils.isEmpty(this.imageUrl)) {
            this.iconView.setVisibility(8);
         } else {
            ImageLoadUtils.loadImage(this.getContext().getApplicationContext(), this.iconView, this.imageUrl, SizeUtils.dp2px(36.0F), SizeUtils.dp2px(36.0F));
            this.iconView.setVisibility(0);
         }

         this.attachToTopActivity();
         this.setVisibility(0);
      } else {
         this.setVisibility(8);
      }

   }
}
