/*
 * Forwards focus changes to the owner's current focus listener, passing the owner instead of the
 * view that changed; without a listener nothing happens.
 */
package unnamed;

import android.view.View;

public final class FocusListenerAdapter implements View.OnFocusChangeListener{
  public final FocusOwner owner;

  public FocusListenerAdapter(FocusOwner owner) {
    this.owner = owner;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    View.OnFocusChangeListener listener = this.owner.focusChangeListener;
    if (listener != null) {
      listener.onFocusChange(this.owner, hasFocus);
    }

  }
}
