/*
 * Theme model whose date, path and color fields are strings converted on demand. Dates are parsed
 * with ThemeManager's shared format, so ThemeManager must be initialised first. Image paths are
 * resolved through ResourceManager and loaded as bitmaps by ImageLoader. Colors are parsed with
 * Color.parseColor, and the shade and tint variants adjust HSL lightness.
 */
package ae.gov.telvetro.theme.model;

import ae.gov.telvetro.model.SerializableModel;
import ae.gov.telvetro.resourcemanager.manager.ResourceManager;
import ae.gov.telvetro.theme.ThemeManager;
import ae.gov.telvetro.utils.ImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.graphics.ColorUtils;

import java.io.File;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class Theme extends SerializableModel {

    private static final String className = Theme.class.getName();

    /**
     * Date strings in the yyyy-MM-dd form of ThemeManager's format; an empty string means today.
     */
    private String startDate;
    private String endDate;

    private String footerPath;
    private String logoPath;

    /**
     * Color strings in a form Color.parseColor accepts, such as #RRGGBB or #AARRGGBB.
     */
    private String primaryColor;
    private String accentColor;
    private String secondaryColor;


    private String bannerPath;

    private String iconPath;
    private String resourceKey;

    private String nameEN, nameAR;

    public Date getEndDate() {
        Date date = parseDate(endDate);
        return date;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public Drawable getLogoDrawable(Context context) {
        String logoPath = ResourceManager.getInstance().getImagePath(context, getLogoPath());
        return loadDrawable(context, logoPath);
    }

    public String getBannerPath() {
        return bannerPath;
    }

    /**
     * Unlike the other drawable getters, an empty resolved path throws here instead of falling
     * back to a transparent drawable.
     */
    public Drawable getBannerDrawable(Context context) {
        String bannerPath = ResourceManager.getInstance().getImagePath(context, getBannerPath());
        if (bannerPath.isEmpty()) {
            throw new RuntimeException("Cannot fine file for " + getResourceKey());
        }
        return loadDrawable(context, bannerPath);
    }

    public String getIconPath() {
        return iconPath;
    }

    public Drawable getIconDrawable(Context context) {
        String iconPath = ResourceManager.getInstance().getImagePath(context, getIconPath());
        return loadDrawable(context, iconPath);
    }

    /**
     * Returns 0, which is fully transparent black, when the string cannot be parsed.
     */
    public int getPrimaryColor() {
        int color = 0;
        try {
            color = Color.parseColor(primaryColor);
        } catch (IllegalArgumentException e) {
        }

        return color;
    }

    public int getPrimaryShade() {
        int color = getPrimaryColor();
        return shadeColor(color);
    }

    public int getPrimaryTint() {
        int color = getPrimaryColor();
        return tintColor(color);
    }

    public String getFooterPath() {
        return footerPath;
    }

    public Drawable getFooterDrawable(Context context) {
        String footerPath = ResourceManager.getInstance().getImagePath(context, getFooterPath());
        return loadDrawable(context, footerPath);
    }

    public String getResourceKey() {
        return resourceKey;
    }

    public int getSecondaryColor() {
        int color = 0;
        try {
            color = Color.parseColor(secondaryColor);
        } catch (IllegalArgumentException e) {
        }

        return color;
    }

    public int getSecondaryShade() {
        int color = getSecondaryColor();
        return shadeColor(color);
    }

    public int getSecondaryTint() {
        int color = getSecondaryColor();
        return tintColor(color);
    }

    /**
     * Scales HSL lightness by 0.75. For example, lightness 0.8 becomes 0.6, while hue and
     * saturation stay the same.
     */
    private int shadeColor(int color) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        hsl[2] *= 0.75;

        return ColorUtils.HSLToColor(hsl);
    }

    /**
     * Scales lightness by 1.3 and caps it at 1. For example, 0.5 becomes 0.65, and 0.9 would be
     * 1.17, so it is capped to 1, which is white.
     */
    private int tintColor(int color) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        hsl[2] = (float) Math.min(hsl[2] * 1.3, 1);
        return ColorUtils.HSLToColor(hsl);
    }


    public Date getStartDate() {

        Date date = parseDate(startDate);
        return date;
    }

    /**
     * An empty string is replaced with today's date in the shared format. An unparseable string
     * gives null, which makes the compareTo calls in ThemeManager.isWithinValidity throw.
     */
    private Date parseDate(String dateStr) {
        Date date = null;
        Calendar cal = Calendar.getInstance();
        String todaysDateString = ThemeManager.getInstance().getDateFormat().format(cal.getTime());

        if (dateStr.equals(""))
            dateStr = todaysDateString;

        try {
            date = ThemeManager.getInstance().getDateFormat().parse(dateStr);
        } catch (ParseException e) {
            e.getMessage();
        }

        return date;
    }

    private Drawable loadDrawable(Context context, String path) {

        // An empty path yields a fully transparent drawable instead of an error.
        if (path.isEmpty()) {
            return new ColorDrawable(0x00000000);
        }

        Uri imgUri = Uri.fromFile(new File(path));
        Bitmap bitmap = ImageLoader.getInstance(context).loadBitmap(imgUri.toString());
        if (bitmap != null) {
            Drawable icon = new BitmapDrawable(context.getResources(), bitmap);
            // Bounds are set to the bitmap's intrinsic size so the drawable has a size even when
            // it is drawn without a layout pass.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            return icon;
        }
        return new ColorDrawable(0x00000000);
    }


    /**
     * Like the other color getters, this falls back to 0 when the string cannot be parsed.
     */
    public int getAccentColor() {
        int color = 0;
        try {
            color = Color.parseColor(accentColor);
        } catch (IllegalArgumentException e) {
        }

        return color;
    }
}
