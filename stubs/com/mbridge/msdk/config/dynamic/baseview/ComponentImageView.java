// Stand-in for Mintegral's dynamic-view image view (ad SDK): a plain image view that the SDK's
// templates bind images, effects and clicks to, with the template view that it belongs to.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import com.mbridge.msdk.config.dynamic.utils.image.ImageViewBehaviorUtil;

public class ComponentImageView extends ImageView {
    public View.OnClickListener clickListener;
    public final ImageViewBehaviorUtil.BehaviorState behaviorState = new ImageViewBehaviorUtil.BehaviorState();
    public ComponentXmlView xmlView;

    public ComponentImageView(Context context) {
        super(context);
    }
}
