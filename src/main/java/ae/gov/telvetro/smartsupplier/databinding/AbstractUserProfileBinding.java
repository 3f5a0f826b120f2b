package ae.gov.telvetro.smartsupplier.databinding;

import ae.gov.telvetro.smartsupplier.customviews.RoundedImageView;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the user profile layout. signoutButton is accepted but not stored, so it
 * cannot be reached through this binding.
 */
public abstract class AbstractUserProfileBinding extends ViewDataBinding {
  public final RoundedImageView backgroundImage;

  public final RoundedImageView profileImage;

  public final LinearLayout contentLayout;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final LinearLayout secondIconLayout;

  public final ScrollView scrollView;

  public final TextView textView;

  public final TextView textViewEmail;

  public final TextView textViewName;

  public final TextView textViewPhone;

  public final View viewName;

  /**
   * The parameter order puts contentLayout between the two RoundedImageViews, unlike the field
   * order. The image views and the TextViews share types, so a wrong argument order compiles and
   * wires the wrong views.
   */
  protected AbstractUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView backgroundImage, LinearLayout contentLayout, RoundedImageView profileImage,
      ImageView firstIcon, ImageView secondIcon, LinearLayout secondIconLayout,
      ScrollView scrollView, Button signoutButton, TextView textView, TextView textViewEmail,
      TextView textViewName, TextView textViewPhone, View viewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.profileImage = profileImage;
    this.contentLayout = contentLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.secondIconLayout = secondIconLayout;
    this.scrollView = scrollView;
    this.textView = textView;
    this.textViewEmail = textViewEmail;
    this.textViewName = textViewName;
    this.textViewPhone = textViewPhone;
    this.viewName = viewName;
  }
}
