/*
 * Holds final references to the user profile screen's images, text fields, layouts and scroll
 * container, so screen code can fill them without view lookups. The concrete binding supplies
 * every view once through the constructor. No field can be reassigned afterwards.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import ae.gov.telvetro.smartsupplier.customviews.RoundedImageView;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractUserProfileBinding extends ViewDataBinding {
  public final RoundedImageView backgroundImage;

  public final RoundedImageView profileImage;

  public final LinearLayout infoLayout;

  public final ImageView imageViewArrow;

  public final ImageView imageViewQRC;

  public final LinearLayout buttonsLayout;

  public final ScrollView contentScrollView;

  /**
   * Which layout view each of these four text fields refers to depends only on the argument
   * position the subclass passes it in.
   */
  public final TextView nameText;

  public final TextView emailText;

  public final TextView roleText;

  public final TextView phoneText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View viewSeparator;

  /**
   * The parameter order puts infoLayout between the two RoundedImageViews, unlike the field
   * order. The image views and the TextViews share types, so a wrong argument order compiles and
   * wires the wrong views.
   */
  protected AbstractUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView backgroundImage, LinearLayout infoLayout, RoundedImageView profileImage,
      ImageView imageViewArrow, ImageView imageViewQRC, LinearLayout buttonsLayout,
      ScrollView contentScrollView, Button signoutButton, TextView nameText, TextView emailText,
      TextView roleText, TextView phoneText, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.profileImage = profileImage;
    this.infoLayout = infoLayout;
    this.imageViewArrow = imageViewArrow;
    this.imageViewQRC = imageViewQRC;
    this.buttonsLayout = buttonsLayout;
    this.contentScrollView = contentScrollView;
    this.nameText = nameText;
    this.emailText = emailText;
    this.roleText = roleText;
    this.phoneText = phoneText;
    this.viewSeparator = viewSeparator;
  }
}
