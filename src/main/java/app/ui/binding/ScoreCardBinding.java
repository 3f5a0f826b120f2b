/*
 * Abstract binding base for a score card. It holds title, detail, date, grade and percentage
 * texts, a progress bar, three image views and the root constraint layout, each as a public final
 * field. The constructor stores them once and passes the binding component, root and local field
 * count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ScoreCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Unlike most bindings here, the root view itself is a public field, and ScoreCardBindingImpl
   * passes slot 0 for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar scoreProgressBar;

  @NonNull
  public final AppCompatImageView smallIcon;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView textviewDetail;

  @NonNull
  public final TextView textviewGrade;

  @NonNull
  public final TextView txtviewPercentage;

  /**
   * The three AppCompatImageView parameters and five TextView parameters are positional, so a
   * swapped argument still compiles and binds the wrong view.
   */
  protected ScoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowView, AppCompatImageView imageView, LinearLayout infoView,
      ConstraintLayout rootLayout, ProgressBar scoreProgressBar, AppCompatImageView smallIcon,
      TextView textViewTitle, TextView textviewDate, TextView textviewDetail,
      TextView textviewGrade, TextView txtviewPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowView = arrowView;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.scoreProgressBar = scoreProgressBar;
    this.smallIcon = smallIcon;
    this.textViewTitle = textViewTitle;
    this.textviewDate = textviewDate;
    this.textviewDetail = textviewDetail;
    this.textviewGrade = textviewGrade;
    this.txtviewPercentage = txtviewPercentage;
  }
}
