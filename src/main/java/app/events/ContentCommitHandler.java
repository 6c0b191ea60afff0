/*
 * Acts both as a content-commit listener and as a view animation update listener, and each role
 * works on the same host object. Committed content is turned down with a short "file not
 * supported" toast. On each animation frame, the parent of the host's d view is invalidated.
 * getInstance lazily builds one shared instance whose host is a new PublishSubject, and both
 * subject fields expose that subject.
 */
package app.events;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.f1_2;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.PostMentionTopicEditText;

import io.reactivex.subjects.PublishSubject;

public final class ContentCommitHandler implements InputConnectionCompat.OnCommitContentListener, ViewPropertyAnimatorUpdateListener {
  public static volatile ContentCommitHandler instance = null;
  public final Object host;
  /** The bus when this is the shared instance (its host is then this subject), else null. */
  public PublishSubject<Object> publishSubject;
  /** The same bus as publishSubject. */
  public PublishSubject<Object> subject;



  @Override
  public boolean onCommitContent(InputContentInfoCompat inputInfo, int flags, Bundle opts) {
    Toast.makeText(((PostMentionTopicEditText) this.host).getContext(), R.string.common_filenotsupported, Toast.LENGTH_SHORT).show();
    // Returning true reports the commit as handled to the input connection, so the toast is the
    // only response to the content.
    return true;
  }

  @Override
  public void onAnimationUpdate(View view) {
    ((View)((f1_2) this.host).d.getParent()).invalidate();
  }

  public ContentCommitHandler(Object host) {
  this.host = host;
  }

  public ContentCommitHandler() {
    this.host = PublishSubject.create();
    // This cast always holds, because host was set to the subject on the line before.
    this.publishSubject = (PublishSubject<Object>) this.host;
    this.subject = this.publishSubject;
  }

  public static ContentCommitHandler getInstance() {
    if(instance==null) {
      synchronized(ContentCommitHandler.class){
      if(instance == null) {
        instance = new ContentCommitHandler();
      }
      }
    }
    return instance;
  }
}
