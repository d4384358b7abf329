// Stand-in for BasePopup 2.x (razerdp.basepopup.BasePopupWindow): a popup whose content view the
// subclass makes in onCreateContentView() (called by this constructor, so getContentView() is
// ready right after super(context)), shown over the activity's window through a real
// android.widget.PopupWindow at the gravity given by setPopupGravity (centre by default).
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    public enum GravityMode {
        /** Placed by the gravity relative to its anchor (here the activity's window). */
        RELATIVE_TO_ANCHOR
    }

    private final Context context;
    private final View contentView;
    private final PopupWindow popupWindow;
    private int gravity = Gravity.CENTER;

    public BasePopupWindow(Context context) {
        this.context = context;
        contentView = onCreateContentView();
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Transparent, so nothing behind is dimmed, unlike BasePopup's default shaded backdrop.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * The mode argument is ignored here; BasePopup uses it to decide how the gravity applies.
     */
    public BasePopupWindow setPopupGravity(GravityMode mode, int popupGravity) {
        gravity = popupGravity;
        return this;
    }

    /** Every popup of the app is made with its Activity as the context. */
    public void showPopupWindow() {
        View anchor = ((Activity) context).getWindow().getDecorView();
        popupWindow.showAtLocation(anchor, gravity, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
