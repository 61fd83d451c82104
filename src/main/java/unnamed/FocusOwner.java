package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view whose focus listener also hears the focus changes of its children, with this view as
 * the view that changed.
 */
public class FocusOwner extends FrameLayout {
    public View.OnFocusChangeListener focusChangeListener;

    public FocusOwner(Context context) {
        super(context);
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        super.setOnFocusChangeListener(listener);
        focusChangeListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnFocusChangeListener(new FocusListenerAdapter(this));
    }
}
