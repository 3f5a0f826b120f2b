/*
 * Builds fixed lookup tables that turn enum ordinals into small case numbers starting at 1, so a
 * switch can branch on a number chosen here rather than on where a constant sits in its enum.
 * Every table is sized to its enum's full constant count and filled once in the static block. Any
 * slot not assigned keeps Java's default 0, which matches no case. The first table covers five tab
 * types and the second covers thirteen commands. The third table has one entry, HIDE_BACK_BUTTON.
 */
package ae.gov.telvetro.smartsupplier;

import ae.gov.telvetro.ui2.ActivityCommand;

/**
 * Ordinal lookup tables for switches over {@link SmartSupplierTabActivity.TabType} and {@link ActivityCommand}.
 */
public final class EnumSwitchMappings {
  /**
   * Sizing by values().length keeps every ordinal in range; tab types not listed below read 0.
   */
  public static final int[] $SwitchMap$ae$gov$dsg$smartsupplier$SmartSupplierTabActivity$Tab = new int[SmartSupplierTabActivity.TabType.values().length];
  /**
   * These two are blank finals, so the static block must assign each exactly once before the class
   * finishes loading.
   */
  public static final int[] $SwitchMap$ae$gov$dsg$actions$HostUiAction;
  public static final int[] $SwitchMap$ae$gov$dsg$actions$HostUiAction$;

  static {
    // The case number is tied to the constant, not its position: DASHBOARD's slot always holds 2,
    // whatever DASHBOARD's ordinal is.
    $SwitchMap$ae$gov$dsg$smartsupplier$SmartSupplierTabActivity$Tab[SmartSupplierTabActivity.TabType.ALL_SERVICES.ordinal()] = 1;
    $SwitchMap$ae$gov$dsg$smartsupplier$SmartSupplierTabActivity$Tab[SmartSupplierTabActivity.TabType.DASHBOARD.ordinal()] = 2;
    $SwitchMap$ae$gov$dsg$smartsupplier$SmartSupplierTabActivity$Tab[SmartSupplierTabActivity.TabType.INBOX.ordinal()] = 3;
    $SwitchMap$ae$gov$dsg$smartsupplier$SmartSupplierTabActivity$Tab[SmartSupplierTabActivity.TabType.SOCIAL.ordinal()] = 4;
    $SwitchMap$ae$gov$dsg$smartsupplier$SmartSupplierTabActivity$Tab[SmartSupplierTabActivity.TabType.MORE.ordinal()] = 5;
    // Commands get codes 1 to 13 in the order of the assignments below.
    $SwitchMap$ae$gov$dsg$actions$HostUiAction = new int[ActivityCommand.values().length];
    $SwitchMap$ae$gov$dsg$actions$HostUiAction[ActivityCommand.SET_TITLE_TEXT.ordinal()] = 1;
    $SwitchMap$ae$gov$dsg$actions$HostUiAction[ActivityCommand.SET_IMAGE_IN_TITLE.ordinal()] = 2;
    $SwitchMap$ae$gov$dsg$actions$HostUiAction[ActivityCommand.HIDE_BACK_BUTTON.ordinal()] = 3;
    $SwitchMap$ae$gov$dsg$actions$HostUiAction[ActivityCommand.SHOW_BACK_BUTTON.ordinal()] = 4;
    $SwitchMap$ae$gov$dsg$actions$HostUiAction[ActivityCommand.HIDE_PROFILE_PIC.ordinal()] = 5;
    $SwitchMap$ae$gov$dsg$actions$HostUiAction[ActivityCommand.SHOW_PROFILE_PIC.ordinal()] = 6;
    $SwitchMap$ae$gov$dsg$actions$HostUiAction[ActivityCommand.SET_APP_BAR_COLOR.ordinal()] = 7;
    $SwitchMap$ae$gov$dsg$actions$HostUiAction[ActivityCommand.HIDE_APP_BAR.ordinal()] = 8;
    $SwitchMap$ae$gov$dsg$actions$HostUiAction[ActivityCommand.SHOW_APP_BAR.ordinal()] = 9;
    $SwitchMap$ae$gov$dsg$actions$HostUiAction[ActivityCommand.UPDATE_HAPPINESS_SERVICE.ordinal()] = 10;
    $SwitchMap$ae$gov$dsg$actions$HostUiAction[ActivityCommand.UPDATE_HAPPINESS_SERVICE_ICON.ordinal()] = 11;
    $SwitchMap$ae$gov$dsg$actions$HostUiAction[ActivityCommand.DISABLE_TAB.ordinal()] = 12;
    $SwitchMap$ae$gov$dsg$actions$HostUiAction[ActivityCommand.ENABLE_TAB.ordinal()] = 13;
    // A separate table with a single mapping, so every command except HIDE_BACK_BUTTON reads 0
    // here.
    $SwitchMap$ae$gov$dsg$actions$HostUiAction$ = new int[ActivityCommand.values().length];
    $SwitchMap$ae$gov$dsg$actions$HostUiAction$[ActivityCommand.HIDE_BACK_BUTTON.ordinal()] = 1;
  }
}
