/*
 * Applies attribute-driven behavior to a ComponentImageView: click handling, the image source, and
 * the circle, rounded-corner and blur effects. Effect keys are parsed into the view's
 * BehaviorState, which later steps read back. Circle and all-corner shapes are drawn through an
 * outline provider, per-corner shapes through a cached clip Path exposed by getClipPath, and the
 * blur flag decides how a delivered bitmap is shown. In bindXmlData, effects are applied and
 * applyTo is read before the source is loaded, so the background-or-source choice is already
 * known. Clip geometry is built only for positive sizes, so updateOutline lets a caller rebuild it
 * once the real width and height are known.
 */
package com.mbridge.msdk.config.dynamic.utils.image;

import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.bridge.ClickDispatcher;
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView;
import com.mbridge.msdk.config.dynamic.utils.EffectParamsParser;
import com.mbridge.msdk.config.dynamic.utils.XmlTagBinder;
import com.mbridge.msdk.foundation.tools.ResourceUtils;
import com.mbridge.msdk.foundation.tools.LogUtils;
import com.mbridge.msdk.foundation.tools.DrawableUtils;

import java.util.Map;

public final class ImageViewBehaviorUtil {

    /**
     * Per-view effect state, filled by applyEffectParams and reset by resetBehavior. clipPath and
     * clipRect are final and reused, so they are cleared and refilled rather than replaced.
     */
    public static final class BehaviorState {
        public boolean circle;
        public boolean blur;
        public boolean corner;
        public boolean cornerAll;
        /**
         * Per-corner radii from ImageEffectUtil.buildCornerRadii, used only for the rounded-rect
         * clip path. The outline provider uses the single cornerRadius instead.
         */
        public float[] cornerRadii;
        // "1" applies the image as background instead of source
        public String applyTo = "";
        public float blurRadius = 25.0F;
        public float cornerRadius = 15.0F;
        public final Path clipPath = new Path();
        public final RectF clipRect = new RectF();
    }

    public static void bindXmlData(final ComponentImageView imageView,
            final Map<String, Object> attributeValue) {
        // With a null map nothing is bound, not even the effect reset done by applyEffects.
        if (attributeValue == null) return;
        try {
            // String.valueOf turns a missing key into the text "null", which only the "true"
            // comparison below can reject.
            final String clickable = String.valueOf(attributeValue.get("clickable"));
            if (!TextUtils.isEmpty(clickable) && clickable.equals("true")) {
                enableClickable(imageView);
            }
            applyEffects(imageView, attributeValue);
            final String data = String.valueOf(attributeValue.get("data"));
            // A missing key gives "null" here, which matches neither "1" nor anything else, so the
            // image is set as the source.
            imageView.behaviorState.applyTo = String.valueOf(attributeValue.get("applyTo"));
            // A missing "data" key also reaches applyImageSource as "null", which that method
            // ignores.
            if (!TextUtils.isEmpty(data)) {
                applyImageSource(imageView, data);
            }
        } catch (Exception e) {
            Log.e("ImageViewBehaviorUtil", "bindXmlData异常: " + e.getMessage());
        }
    }

    public static void updateBindData(final ComponentImageView imageView, final Object data) {
        try {
            // Only strings are treated as image sources, and any other type is ignored silently.
            if (data instanceof String) {
                applyImageSource(imageView, String.valueOf(data));
            }
        } catch (Exception e) {
            Log.e("ImageViewBehaviorUtil", "updateBindData异常: " + e.getMessage());
        }
    }

    public static void bindTouchView(final ComponentImageView imageView, final View touchView) {
        applyTouchView(imageView, touchView);
    }

    private static void applyTouchView(final ComponentImageView imageView, final View touchView) {
        if (imageView.xmlView != null) {
            imageView.xmlView.updateTouchView(touchView);
        }
        // Runs even when xmlView is null, passing the touch view's tag along as it stands.
        XmlTagBinder.bindTag(imageView.xmlView, touchView.getTag(), null);
    }

    /**
     * Returns every effect field to its default and turns off outline clipping and, on API 31 and
     * later, any render effect. applyTo is left as it was.
     */
    public static void resetBehavior(final ComponentImageView imageView) {
        imageView.behaviorState.circle = false;
        imageView.behaviorState.blur = false;
        imageView.behaviorState.corner = false;
        imageView.behaviorState.cornerAll = false;
        imageView.behaviorState.cornerRadii = null;
        imageView.behaviorState.blurRadius = 25.0F;
        imageView.behaviorState.cornerRadius = 15.0F;
        imageView.behaviorState.clipPath.reset();
        imageView.behaviorState.clipRect.setEmpty();
        imageView.setClipToOutline(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            imageView.setRenderEffect(null);
        }
    }

    public static void updateOutline(final ComponentImageView imageView,
            final int width, final int height) {
        // Per-corner shapes need the path rebuilt for the new size. Round shapes are recomputed by
        // the outline provider when the outline is invalidated.
        if (!imageView.behaviorState.circle && !imageView.behaviorState.cornerAll) {
            updateClipPath(imageView, width, height);
            return;
        }
        imageView.invalidateOutline();
    }

    public static Path getClipPath(final ComponentImageView imageView) {
        return imageView.behaviorState.clipPath;
    }

    public static void enableClickable(final ComponentImageView imageView) {
        imageView.setOnClickListener(new ClickDispatcher(imageView, 24));
    }

    public static void applyEffects(final ComponentImageView imageView, final Map<String, ?> styleMap) {
        try {
            // Resetting first means each call starts from the defaults, so an empty or null map
            // clears any earlier effects.
            resetBehavior(imageView);
            if (styleMap == null || styleMap.isEmpty()) return;
            final Map<String, String> params = EffectParamsParser.parse(styleMap);
            applyEffectParams(imageView, params);
        } catch (Exception e) {
            Log.e("ImageViewBehaviorUtil", "applyEffects异常: " + e.getMessage());
        }
    }

    private static void applyEffectParams(final ComponentImageView imageView, final Map<String, String> effectParams) {
        if (effectParams == null || effectParams.isEmpty()) return;
        final BehaviorState behaviorState = imageView.behaviorState;
        try {
            // The clip path and outline are refreshed after every entry, whatever its key, so the
            // state after the last entry decides the final shape.
            for (Map.Entry<String, String> entry : effectParams.entrySet()) {
                if (entry == null) continue;
                String k = entry.getKey();
                String v = entry.getValue();
                if (TextUtils.isEmpty(k)) continue;
                if (k.equalsIgnoreCase("circle")) {
                    behaviorState.circle = true;
                }
                // Any key with the "corner" prefix sets corner, but only "corner" and "cornerAll"
                // (in any case) set cornerAll and so use the outline. Other suffixes are handled
                // by buildCornerRadii.
                if (k.startsWith("corner")) {
                    behaviorState.corner = true;
                    if (k.equalsIgnoreCase("corner") || k.equalsIgnoreCase("cornerAll")) {
                        behaviorState.cornerAll = true;
                    }
                    // An empty or unparsable value keeps 15. For example, "corner" with "8" gives
                    // cornerRadius 8, and "corner" with "x" gives 15.
                    float cornerRadius = 15.0F;
                    try {
                        if (!TextUtils.isEmpty(v)) {
                            cornerRadius = Float.parseFloat(v);
                        }
                    } catch (Throwable t) {
                        LogUtils.log("ImageViewBehaviorUtil", t.getMessage());
                    }
                    behaviorState.cornerRadii = ImageEffectUtil.buildCornerRadii(k, cornerRadius);
                    behaviorState.cornerRadius = cornerRadius;
                }
                // The view may not be measured yet. In that case updateClipPath returns at once
                // and the path is built later through updateOutline.
                updateClipPath(imageView, imageView.getWidth(), imageView.getHeight());
                if (behaviorState.cornerAll || behaviorState.circle) {
                    applyRoundOutline(imageView);
                }
                if (k.equalsIgnoreCase("blur")) {
                    behaviorState.blur = true;
                    // Default restored before parsing, so a bad value yields 25 rather than a
                    // radius left over from an earlier key.
                    behaviorState.blurRadius = 25.0F;
                    try {
                        if (!TextUtils.isEmpty(v)) {
                            behaviorState.blurRadius = Float.parseFloat(v);
                        }
                    } catch (Throwable t) {
                        LogUtils.log("ImageViewBehaviorUtil", t.getMessage());
                    }
                }
            }
        } catch (Throwable t) {
            LogUtils.log("ImageViewBehaviorUtil", t.getMessage());
        }
    }

    public static void applyBitmap(final ComponentImageView imageView, final Bitmap bitmap) {
        final BehaviorState behaviorState = imageView.behaviorState;
        // When blur is on, the bitmap goes to ImageEffectUtil.applyBlur and is never set directly
        // here.
        if (behaviorState.blur) {
            ImageEffectUtil.applyBlur(imageView, behaviorState.blurRadius, bitmap);
            return;
        }
        imageView.setImageBitmap(bitmap);
    }

    private static void applyImageSource(final ComponentImageView imageView, final String input) {
        try {
            // The text "null" is rejected because callers build the input with String.valueOf,
            // which turns a missing value into that word.
            if (TextUtils.isEmpty(input) || input.equalsIgnoreCase("null")) return;
            if (input.startsWith("drawable://")) {
                // strip the "drawable://" prefix
                loadLocalDrawable(imageView, input.substring(11));
                return;
            }
            // The prefix test also matches https URLs, which are handed to
            // ImageEffectUtil.loadUrl.
            if (input.startsWith("http")) {
                ImageEffectUtil.loadUrl(input, imageView);
                return;
            }
            // Any other input is passed to DrawableUtils.toBitmapDrawable, and nothing is shown
            // when that yields null.
            BitmapDrawable bg = DrawableUtils.toBitmapDrawable(input);
            boolean flag = bg != null;
            if (flag) {
                if (imageView.behaviorState.applyTo.equalsIgnoreCase("1")) {
                    imageView.setBackground(bg);
                } else {
                    imageView.setImageDrawable(bg);
                }
            }
        } catch (Throwable t) {
            LogUtils.log("ImageViewBehaviorUtil", t.getMessage());
        }
    }

    private static void loadLocalDrawable(final ComponentImageView imageView, final String input) {
        String name = input == null ? "" : input.trim();
        if (TextUtils.isEmpty(name)) {
            LogUtils.log("ImageViewBehaviorUtil", "local resource name is empty: drawable://");
            return;
        }
        // The drawable type is looked up first and mipmap only after it. A non-positive id counts
        // as not found.
        int resId = ResourceUtils.getResourceId(imageView.getContext(), name, "drawable");
        if (resId <= 0) {
            resId = ResourceUtils.getResourceId(imageView.getContext(), name, "mipmap");
        }
        if (resId <= 0) {
            Log.e("ImageViewBehaviorUtil", "local resource not found: drawable://" + name);
            return;
        }
        // Same applyTo rule as for decoded images: "1" sets the background, and anything else sets
        // the source.
        if (imageView.behaviorState.applyTo.equalsIgnoreCase("1")) {
            imageView.setBackgroundResource(resId);
        } else {
            imageView.setImageResource(resId);
        }
    }

    private static void applyRoundOutline(final ComponentImageView imageView) {
        imageView.setClipToOutline(true);
        imageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int w = view.getWidth(), h = view.getHeight();
                if (w <= 0 || h <= 0) return;
                BehaviorState behaviorState = imageView.behaviorState;
                // Read at draw time, so a later resetBehavior or applyEffects changes the shape
                // without installing a new provider.
                if (!behaviorState.circle && !behaviorState.cornerAll) return;
                if (behaviorState.circle) {
                    // The circle is centred in the shorter side. For w=200 and h=100 the diameter
                    // is 100, left is 50 and top is 0, giving an oval from (50,0) to (150,100).
                    int circleSize = Math.min(w, h);
                    int diameter = circleSize;
                    int left = (w - diameter) / 2;
                    int top = (h - diameter) / 2;
                    outline.setOval(left, top, left + diameter, top + diameter);
                } else if (behaviorState.corner) {
                    outline.setRoundRect(0, 0, w, h, behaviorState.cornerRadius);
                }
            }
        });
        // Invalidation makes the new provider run now, instead of waiting for the next size
        // change.
        imageView.invalidateOutline();
        imageView.invalidate();
    }

    private static void updateClipPath(final ComponentImageView imageView,
            final int width, final int height) {
        // Unmeasured sizes leave the existing path untouched, neither reset nor rebuilt.
        if (width <= 0 || height <= 0) return;
        BehaviorState behaviorState = imageView.behaviorState;
        if (!behaviorState.circle && !behaviorState.corner && !behaviorState.cornerAll) return;
        behaviorState.clipPath.reset();
        if (behaviorState.circle) {
            // For 200x100 the radius is 50, centred at (100,50), matching the outline oval.
            float radius = Math.min(width, height) / 2f;
            behaviorState.clipPath.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW);
        } else {
            // clipRect is reused as the bounds for addRoundRect, filled with the current width and
            // height each time.
            behaviorState.clipRect.set(0f, 0f, width, height);
            behaviorState.clipPath.addRoundRect(behaviorState.clipRect,
                    behaviorState.cornerRadii, Path.Direction.CW);
        }
    }
}
