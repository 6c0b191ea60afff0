/*
 * Turns each scroll change of a view into a top-or-not event and sends it to one of two event
 * buses, chosen by mode. Only the new vertical offset is read. An event goes out on every
 * callback, not only when the state flips.
 */
package app.ui.common;

import android.view.View;

import app.events.AppEventBus;
import app.events.ScrollEvent;
import app.zeus.bus.ZeusEventBus;
import app.zeus.events.ZeusScrollEvent;

import io.reactivex.subjects.PublishSubject;

// Publishes whether the scrolled view is back at its top
public final class ScrollChangeHandler implements View.OnScrollChangeListener {
  /**
   * Mode 2 selects ZeusEventBus; 0, 1 and every other value post the same ScrollEvent to
   * AppEventBus.
   */
  public final int mode;

  public ScrollChangeHandler(int mode) {
    this.mode = mode;
  }

  @Override
  public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    switch (mode) {
      case 0: {
        ScrollEvent event = new ScrollEvent();
        // atTop and scrolled are always opposite: scrollY 0 gives atTop true and scrolled false,
        // while scrollY 120 gives atTop false and scrolled true.
        if (scrollY == 0) {
          event.atTop = true;
          event.scrolled = false;
        } else {
          event.atTop = false;
          event.scrolled = true;
        }
        AppEventBus.getInstance().post(event);
        break;
      }
      case 1: {
        ScrollEvent event = new ScrollEvent();
        if (scrollY == 0) {
          event.atTop = true;
          event.scrolled = false;
        } else {
          event.atTop = false;
          event.scrolled = true;
        }
        AppEventBus.getInstance().post(event);
        break;
      }
      case 2: {
        // The Zeus bus's subject is cast to PublishSubject and handed this event directly through
        // onNext.
        ZeusScrollEvent event = new ZeusScrollEvent();
        if (scrollY == 0) {
          event.atTop = true;
          event.scrolled = false;
        } else {
          event.atTop = false;
          event.scrolled = true;
        }
        ((PublishSubject) ZeusEventBus.getInstance().subject).onNext(event);
        break;
      }
      default: {
        ScrollEvent event = new ScrollEvent();
        if (scrollY == 0) {
          event.atTop = true;
          event.scrolled = false;
        } else {
          event.atTop = false;
          event.scrolled = true;
        }
        AppEventBus.getInstance().post(event);
        break;
      }
    }
  }
}
