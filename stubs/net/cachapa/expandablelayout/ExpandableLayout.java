/*
 * 替身：ExpandableLayout（net.cachapa.expandablelayout），仓库里拿不到这个库，
 * 按本 App 的调用写的：收起时不显示内容，展开时显示；没有动画。初始为收起，与原库默认一致。
 */
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private boolean mExpanded;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        // This shows or hides at once, while the library animates the change by default.
        setVisibility(expanded ? VISIBLE : GONE);
    }
}
