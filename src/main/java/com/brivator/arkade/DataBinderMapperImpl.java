/*
 * Turns an inflated Android view into the matching ViewDataBinding subclass for any of 79 layouts,
 * and answers the related reverse lookups the data binding runtime asks for. A layout resource id
 * first goes through INTERNAL_LAYOUT_ID_LOOKUP to become a dense internal number from 1 to 79.
 * getDataBinder then splits that range into two buckets of at most 50 and hands the number to one
 * of two switch methods. Each case there builds its binding only when the view's tag equals the
 * exact tag string of that layout, and throws otherwise. getLayoutId goes the other way, from a
 * tag string to a resource id, and convertBrIdToString turns a small binding-variable id into its
 * name. All tables are static, filled in static initializers, and no method here modifies them.
 */
package com.brivator.arkade;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.databinding.ActivityAboutBindingImpl;
import com.brivator.arkade.databinding.ActivityAppBindingImpl;
import com.brivator.arkade.databinding.ActivityApplicationsListBindingImpl;
import com.brivator.arkade.databinding.ActivityBlasterMappingBindingImpl;
import com.brivator.arkade.databinding.ActivityCalibrationHolderBindingImpl;
import com.brivator.arkade.databinding.ActivityChangeEmailHolderBindingImpl;
import com.brivator.arkade.databinding.ActivityChangePasswordBindingImpl;
import com.brivator.arkade.databinding.ActivityDefaultProfileBindingImpl;
import com.brivator.arkade.databinding.ActivityDeleteAccountBindingImpl;
import com.brivator.arkade.databinding.ActivityEditProfileBindingImpl;
import com.brivator.arkade.databinding.ActivityForgotPasswordHolderBindingImpl;
import com.brivator.arkade.databinding.ActivityGalleryBindingImpl;
import com.brivator.arkade.databinding.ActivityHelpBindingImpl;
import com.brivator.arkade.databinding.ActivityLinkConnectBindingImpl;
import com.brivator.arkade.databinding.ActivityLinkSearchBindingImpl;
import com.brivator.arkade.databinding.ActivityOverlayStreamSettingsDialogBindingImpl;
import com.brivator.arkade.databinding.ActivityParingBindingImpl;
import com.brivator.arkade.databinding.ActivityPcBlasterMappingBindingImpl;
import com.brivator.arkade.databinding.ActivityPcDefaultProfileBindingImpl;
import com.brivator.arkade.databinding.ActivityStreamLinkBindingImpl;
import com.brivator.arkade.databinding.ActivityStreamSettingsBindingImpl;
import com.brivator.arkade.databinding.ActivityUpdateFirmwareBindingImpl;
import com.brivator.arkade.databinding.DialogCancelFirmwareUpdateBindingImpl;
import com.brivator.arkade.databinding.DialogConnectAccountBindingImpl;
import com.brivator.arkade.databinding.DialogDateBindingImpl;
import com.brivator.arkade.databinding.DialogGamesBindingImpl;
import com.brivator.arkade.databinding.DialogInfoBindingImpl;
import com.brivator.arkade.databinding.DialogLinkBindingImpl;
import com.brivator.arkade.databinding.DialogLinkOverrideControlBindingImpl;
import com.brivator.arkade.databinding.DialogPcRemappingBindingImpl;
import com.brivator.arkade.databinding.DialogProcessedBindingImpl;
import com.brivator.arkade.databinding.DialogRadioListBindingImpl;
import com.brivator.arkade.databinding.FragmentAccountBindingImpl;
import com.brivator.arkade.databinding.FragmentAddAvatarBindingImpl;
import com.brivator.arkade.databinding.FragmentAddAvatarRegistrationBindingImpl;
import com.brivator.arkade.databinding.FragmentBlasterBindingImpl;
import com.brivator.arkade.databinding.FragmentBlasterContainerBindingImpl;
import com.brivator.arkade.databinding.FragmentBlasterHolderBindingImpl;
import com.brivator.arkade.databinding.FragmentBlasterV1SettingsBindingImpl;
import com.brivator.arkade.databinding.FragmentBlasterV2SettingsBindingImpl;
import com.brivator.arkade.databinding.FragmentBlasterV2SettingsExtraBindingImpl;
import com.brivator.arkade.databinding.FragmentCalibrationPreviewBindingImpl;
import com.brivator.arkade.databinding.FragmentCalibrationProcessBindingImpl;
import com.brivator.arkade.databinding.FragmentChangeEmailBindingImpl;
import com.brivator.arkade.databinding.FragmentChangeEmailVerificationBindingImpl;
import com.brivator.arkade.databinding.FragmentConnectAccountBindingImpl;
import com.brivator.arkade.databinding.FragmentFirmwareDetailsBindingImpl;
import com.brivator.arkade.databinding.FragmentGameDetailsBindingImpl;
import com.brivator.arkade.databinding.FragmentGamesBindingImpl;
import com.brivator.arkade.databinding.FragmentGamesCatalogBindingImpl;
import com.brivator.arkade.databinding.FragmentGamesHolderBindingImpl;
import com.brivator.arkade.databinding.FragmentInfoBindingImpl;
import com.brivator.arkade.databinding.FragmentLinkContainerBindingImpl;
import com.brivator.arkade.databinding.FragmentLinkHolderBindingImpl;
import com.brivator.arkade.databinding.FragmentLinkSettingsBindingImpl;
import com.brivator.arkade.databinding.FragmentLoginBindingImpl;
import com.brivator.arkade.databinding.FragmentMainBindingImpl;
import com.brivator.arkade.databinding.FragmentNewPassowordBindingImpl;
import com.brivator.arkade.databinding.FragmentProfileBindingImpl;
import com.brivator.arkade.databinding.FragmentProfilesMobileBindingImpl;
import com.brivator.arkade.databinding.FragmentProfilesPcBindingImpl;
import com.brivator.arkade.databinding.FragmentResetPasswordBindingImpl;
import com.brivator.arkade.databinding.FragmentResetPasswordVelidationBindingImpl;
import com.brivator.arkade.databinding.FragmentSignUpBindingImpl;
import com.brivator.arkade.databinding.FragmentSignUpVerificationBindingImpl;
import com.brivator.arkade.databinding.FragmentSplashBindingImpl;
import com.brivator.arkade.databinding.FragmentStreamBindingImpl;
import com.brivator.arkade.databinding.FragmentUserInfoRegistrationBindingImpl;
import com.brivator.arkade.databinding.FragmentWelcomeBindingImpl;
import com.brivator.arkade.databinding.ItemApplicationBindingImpl;
import com.brivator.arkade.databinding.ItemBlasterBindingImpl;
import com.brivator.arkade.databinding.ItemBlasterButtonsMappingBindingImpl;
import com.brivator.arkade.databinding.ItemGalleryBindingImpl;
import com.brivator.arkade.databinding.ItemGameBindingImpl;
import com.brivator.arkade.databinding.ItemGameProfileBindingImpl;
import com.brivator.arkade.databinding.ItemGameRecommendedBindingImpl;
import com.brivator.arkade.databinding.ItemGameSmallBindingImpl;
import com.brivator.arkade.databinding.ItemHostBindingImpl;
import com.brivator.arkade.databinding.ItemMappingCheckboxBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from its static tables, so any two instances answer every call identically.
 * Adding or removing a layout means editing four places in step: a LAYOUT_ constant, its put in
 * INTERNAL_LAYOUT_ID_LOOKUP, its case in one of the switch methods, and its key in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1 and run without gaps to 79, in the same order as the lookup puts
   * and the switch cases. The number 0 must stay unused: SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYAPP = 2;

  private static final int LAYOUT_ACTIVITYAPPLICATIONSLIST = 3;

  private static final int LAYOUT_ACTIVITYBLASTERMAPPING = 4;

  private static final int LAYOUT_ACTIVITYCALIBRATIONHOLDER = 5;

  private static final int LAYOUT_ACTIVITYCHANGEEMAILHOLDER = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYDEFAULTPROFILE = 8;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 9;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 10;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORDHOLDER = 11;

  private static final int LAYOUT_ACTIVITYGALLERY = 12;

  private static final int LAYOUT_ACTIVITYHELP = 13;

  private static final int LAYOUT_ACTIVITYLINKCONNECT = 14;

  private static final int LAYOUT_ACTIVITYLINKSEARCH = 15;

  private static final int LAYOUT_ACTIVITYOVERLAYSTREAMSETTINGSDIALOG = 16;

  private static final int LAYOUT_ACTIVITYPARING = 17;

  private static final int LAYOUT_ACTIVITYPCBLASTERMAPPING = 18;

  private static final int LAYOUT_ACTIVITYPCDEFAULTPROFILE = 19;

  private static final int LAYOUT_ACTIVITYSTREAMLINK = 20;

  private static final int LAYOUT_ACTIVITYSTREAMSETTINGS = 21;

  private static final int LAYOUT_ACTIVITYUPDATEFIRMWARE = 22;

  /**
   * Dialog layouts take the numbers 23 to 32. All of them fall in the first bucket, because (23 -
   * 1) / 50 and (32 - 1) / 50 are both 0.
   */
  private static final int LAYOUT_DIALOGCANCELFIRMWAREUPDATE = 23;

  private static final int LAYOUT_DIALOGCONNECTACCOUNT = 24;

  private static final int LAYOUT_DIALOGDATE = 25;

  private static final int LAYOUT_DIALOGGAMES = 26;

  private static final int LAYOUT_DIALOGINFO = 27;

  private static final int LAYOUT_DIALOGLINK = 28;

  private static final int LAYOUT_DIALOGLINKOVERRIDECONTROL = 29;

  private static final int LAYOUT_DIALOGPCREMAPPING = 30;

  private static final int LAYOUT_DIALOGPROCESSED = 31;

  private static final int LAYOUT_DIALOGRADIOLIST = 32;

  /**
   * Fragment layouts take 33 to 69 and straddle the bucket boundary: 33 to 50 are served by
   * internalGetViewDataBinding0, and 51 to 69 by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 33;

  private static final int LAYOUT_FRAGMENTADDAVATAR = 34;

  private static final int LAYOUT_FRAGMENTADDAVATARREGISTRATION = 35;

  private static final int LAYOUT_FRAGMENTBLASTER = 36;

  private static final int LAYOUT_FRAGMENTBLASTERCONTAINER = 37;

  private static final int LAYOUT_FRAGMENTBLASTERHOLDER = 38;

  private static final int LAYOUT_FRAGMENTBLASTERV1SETTINGS = 39;

  private static final int LAYOUT_FRAGMENTBLASTERV2SETTINGS = 40;

  private static final int LAYOUT_FRAGMENTBLASTERV2SETTINGSEXTRA = 41;

  private static final int LAYOUT_FRAGMENTCALIBRATIONPREVIEW = 42;

  private static final int LAYOUT_FRAGMENTCALIBRATIONPROCESS = 43;

  private static final int LAYOUT_FRAGMENTCHANGEEMAIL = 44;

  private static final int LAYOUT_FRAGMENTCHANGEEMAILVERIFICATION = 45;

  private static final int LAYOUT_FRAGMENTCONNECTACCOUNT = 46;

  private static final int LAYOUT_FRAGMENTFIRMWAREDETAILS = 47;

  private static final int LAYOUT_FRAGMENTGAMEDETAILS = 48;

  private static final int LAYOUT_FRAGMENTGAMES = 49;

  /**
   * 50 is the last number of the first bucket: (50 - 1) / 50 = 0 with integer division, so its
   * case lives in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTGAMESCATALOG = 50;

  /**
   * 51 is the first number of the second bucket: (51 - 1) / 50 = 1. If a renumbering moves an
   * entry across this boundary, its case block has to move to the other switch method as well.
   * Otherwise that method falls through its switch and returns null.
   */
  private static final int LAYOUT_FRAGMENTGAMESHOLDER = 51;

  private static final int LAYOUT_FRAGMENTINFO = 52;

  private static final int LAYOUT_FRAGMENTLINKCONTAINER = 53;

  private static final int LAYOUT_FRAGMENTLINKHOLDER = 54;

  private static final int LAYOUT_FRAGMENTLINKSETTINGS = 55;

  private static final int LAYOUT_FRAGMENTLOGIN = 56;

  private static final int LAYOUT_FRAGMENTMAIN = 57;

  private static final int LAYOUT_FRAGMENTNEWPASSOWORD = 58;

  private static final int LAYOUT_FRAGMENTPROFILE = 59;

  private static final int LAYOUT_FRAGMENTPROFILESMOBILE = 60;

  private static final int LAYOUT_FRAGMENTPROFILESPC = 61;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 62;

  private static final int LAYOUT_FRAGMENTRESETPASSWORDVELIDATION = 63;

  private static final int LAYOUT_FRAGMENTSIGNUP = 64;

  private static final int LAYOUT_FRAGMENTSIGNUPVERIFICATION = 65;

  private static final int LAYOUT_FRAGMENTSPLASH = 66;

  private static final int LAYOUT_FRAGMENTSTREAM = 67;

  private static final int LAYOUT_FRAGMENTUSERINFOREGISTRATION = 68;

  private static final int LAYOUT_FRAGMENTWELCOME = 69;

  /**
   * Item layouts take 70 to 79, and every one of them is routed to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMAPPLICATION = 70;

  private static final int LAYOUT_ITEMBLASTER = 71;

  private static final int LAYOUT_ITEMBLASTERBUTTONSMAPPING = 72;

  private static final int LAYOUT_ITEMGALLERY = 73;

  private static final int LAYOUT_ITEMGAME = 74;

  private static final int LAYOUT_ITEMGAMEPROFILE = 75;

  private static final int LAYOUT_ITEMGAMERECOMMENDED = 76;

  private static final int LAYOUT_ITEMGAMESMALL = 77;

  private static final int LAYOUT_ITEMHOST = 78;

  /**
   * 79 is the highest number, and (79 - 1) / 50 = 1. A number of 101 or more would produce bucket
   * 2, which getDataBinder has no case for and would answer with null.
   */
  private static final int LAYOUT_ITEMMAPPINGCHECKBOX = 79;

  /**
   * Maps each R.layout resource id to its internal number. The initial capacity of 79 equals the
   * number of puts in the static block below. A resource id that was never put reads back as 0,
   * which is the "unknown layout" value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(79);

  static {
    // Runs once, when the class is initialised. Resource ids are arbitrary ints, and this table is
    // what lets the switch methods use the small consecutive labels 1 to 79 instead. A resource id
    // put twice would keep only the later internal number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_app, LAYOUT_ACTIVITYAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_applications_list, LAYOUT_ACTIVITYAPPLICATIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_blaster_mapping, LAYOUT_ACTIVITYBLASTERMAPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_calibration_holder, LAYOUT_ACTIVITYCALIBRATIONHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_change_email_holder, LAYOUT_ACTIVITYCHANGEEMAILHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_default_profile, LAYOUT_ACTIVITYDEFAULTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_forgot_password_holder, LAYOUT_ACTIVITYFORGOTPASSWORDHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_link_connect, LAYOUT_ACTIVITYLINKCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_link_search, LAYOUT_ACTIVITYLINKSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_overlay_stream_settings_dialog, LAYOUT_ACTIVITYOVERLAYSTREAMSETTINGSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_paring, LAYOUT_ACTIVITYPARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_pc_blaster_mapping, LAYOUT_ACTIVITYPCBLASTERMAPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_pc_default_profile, LAYOUT_ACTIVITYPCDEFAULTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_stream_link, LAYOUT_ACTIVITYSTREAMLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_stream_settings, LAYOUT_ACTIVITYSTREAMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.activity_update_firmware, LAYOUT_ACTIVITYUPDATEFIRMWARE);
    // From here the dialog entries begin. The order of puts does not affect lookups, but it
    // mirrors the numbering so gaps or duplicates are easy to spot.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.dialog_cancel_firmware_update, LAYOUT_DIALOGCANCELFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.dialog_connect_account, LAYOUT_DIALOGCONNECTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.dialog_date, LAYOUT_DIALOGDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.dialog_games, LAYOUT_DIALOGGAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.dialog_info, LAYOUT_DIALOGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.dialog_link, LAYOUT_DIALOGLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.dialog_link_override_control, LAYOUT_DIALOGLINKOVERRIDECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.dialog_pc_remapping, LAYOUT_DIALOGPCREMAPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.dialog_processed, LAYOUT_DIALOGPROCESSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.dialog_radio_list, LAYOUT_DIALOGRADIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_add_avatar, LAYOUT_FRAGMENTADDAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_add_avatar_registration, LAYOUT_FRAGMENTADDAVATARREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_blaster, LAYOUT_FRAGMENTBLASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_blaster_container, LAYOUT_FRAGMENTBLASTERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_blaster_holder, LAYOUT_FRAGMENTBLASTERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_blaster_v1_settings, LAYOUT_FRAGMENTBLASTERV1SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_blaster_v2_settings, LAYOUT_FRAGMENTBLASTERV2SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_blaster_v2_settings_extra, LAYOUT_FRAGMENTBLASTERV2SETTINGSEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_calibration_preview, LAYOUT_FRAGMENTCALIBRATIONPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_calibration_process, LAYOUT_FRAGMENTCALIBRATIONPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_change_email, LAYOUT_FRAGMENTCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_change_email_verification, LAYOUT_FRAGMENTCHANGEEMAILVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_connect_account, LAYOUT_FRAGMENTCONNECTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_firmware_details, LAYOUT_FRAGMENTFIRMWAREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_game_details, LAYOUT_FRAGMENTGAMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_games, LAYOUT_FRAGMENTGAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_games_catalog, LAYOUT_FRAGMENTGAMESCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_games_holder, LAYOUT_FRAGMENTGAMESHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_link_container, LAYOUT_FRAGMENTLINKCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_link_holder, LAYOUT_FRAGMENTLINKHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_link_settings, LAYOUT_FRAGMENTLINKSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_new_passoword, LAYOUT_FRAGMENTNEWPASSOWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_profiles_mobile, LAYOUT_FRAGMENTPROFILESMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_profiles_pc, LAYOUT_FRAGMENTPROFILESPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_reset_password_velidation, LAYOUT_FRAGMENTRESETPASSWORDVELIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_sign_up_verification, LAYOUT_FRAGMENTSIGNUPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_stream, LAYOUT_FRAGMENTSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_user_info_registration, LAYOUT_FRAGMENTUSERINFOREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.item_application, LAYOUT_ITEMAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.item_blaster, LAYOUT_ITEMBLASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.item_blaster_buttons_mapping, LAYOUT_ITEMBLASTERBUTTONSMAPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.item_gallery, LAYOUT_ITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.item_game, LAYOUT_ITEMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.item_game_profile, LAYOUT_ITEMGAMEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.item_game_recommended, LAYOUT_ITEMGAMERECOMMENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.item_game_small, LAYOUT_ITEMGAMESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.item_host, LAYOUT_ITEMHOST);
    // Last mapping. A layout left out of this block makes getDataBinder return null for it without
    // reading the view's tag, even when a binding class for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivator.arkade.R.layout.item_mapping_checkbox, LAYOUT_ITEMMAPPINGCHECKBOX);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Its only caller, getDataBinder, has already
   * ensured the tag is non-null. Each case then requires the tag to equal its own layout's tag
   * string exactly, so a view whose tag names a different layout is rejected with
   * IllegalArgumentException instead of being given the wrong binding class.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Example: R.layout.activity_about looks up to 1, and (1 - 1) / 50 = 0 sends it here. A tag of
    // "layout/activity_about_0" yields an ActivityAboutBindingImpl. A tag of
    // "layout/activity_app_0" throws "The tag for activity_about is invalid. Received:
    // layout/activity_app_0".
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // The string literal is the receiver of equals, so a tag of any other type, or a null,
        // simply compares false and leads to the exception below rather than a
        // NullPointerException.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // The message includes the received tag, which shows which layout the view actually came
        // from when the resource id and the view do not match.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPP: {
        if ("layout/activity_app_0".equals(tag)) {
          return new ActivityAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLICATIONSLIST: {
        if ("layout/activity_applications_list_0".equals(tag)) {
          return new ActivityApplicationsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_applications_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLASTERMAPPING: {
        if ("layout/activity_blaster_mapping_0".equals(tag)) {
          return new ActivityBlasterMappingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_blaster_mapping is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALIBRATIONHOLDER: {
        if ("layout/activity_calibration_holder_0".equals(tag)) {
          return new ActivityCalibrationHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calibration_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEEMAILHOLDER: {
        if ("layout/activity_change_email_holder_0".equals(tag)) {
          return new ActivityChangeEmailHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_email_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEFAULTPROFILE: {
        if ("layout/activity_default_profile_0".equals(tag)) {
          return new ActivityDefaultProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_default_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELETEACCOUNT: {
        if ("layout/activity_delete_account_0".equals(tag)) {
          return new ActivityDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORDHOLDER: {
        if ("layout/activity_forgot_password_holder_0".equals(tag)) {
          return new ActivityForgotPasswordHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGALLERY: {
        if ("layout/activity_gallery_0".equals(tag)) {
          return new ActivityGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELP: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLINKCONNECT: {
        if ("layout/activity_link_connect_0".equals(tag)) {
          return new ActivityLinkConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_link_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLINKSEARCH: {
        if ("layout/activity_link_search_0".equals(tag)) {
          return new ActivityLinkSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_link_search is invalid. Received: " + tag);
      }
      // The longest tag in the table still follows the same pattern: "layout/" plus the resource
      // name plus "_0". Here that is internal number 16, and (16 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYOVERLAYSTREAMSETTINGSDIALOG: {
        if ("layout/activity_overlay_stream_settings_dialog_0".equals(tag)) {
          return new ActivityOverlayStreamSettingsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_overlay_stream_settings_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARING: {
        if ("layout/activity_paring_0".equals(tag)) {
          return new ActivityParingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_paring is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPCBLASTERMAPPING: {
        if ("layout/activity_pc_blaster_mapping_0".equals(tag)) {
          return new ActivityPcBlasterMappingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pc_blaster_mapping is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPCDEFAULTPROFILE: {
        if ("layout/activity_pc_default_profile_0".equals(tag)) {
          return new ActivityPcDefaultProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pc_default_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTREAMLINK: {
        if ("layout/activity_stream_link_0".equals(tag)) {
          return new ActivityStreamLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stream_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTREAMSETTINGS: {
        if ("layout/activity_stream_settings_0".equals(tag)) {
          return new ActivityStreamSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stream_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEFIRMWARE: {
        if ("layout/activity_update_firmware_0".equals(tag)) {
          return new ActivityUpdateFirmwareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_firmware is invalid. Received: " + tag);
      }
      // First dialog case. dialog_cancel_firmware_update is number 23, and (23 - 1) / 50 = 0, so
      // it is handled in this method like all activity layouts.
      case  LAYOUT_DIALOGCANCELFIRMWAREUPDATE: {
        if ("layout/dialog_cancel_firmware_update_0".equals(tag)) {
          return new DialogCancelFirmwareUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_firmware_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONNECTACCOUNT: {
        if ("layout/dialog_connect_account_0".equals(tag)) {
          return new DialogConnectAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_connect_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATE: {
        if ("layout/dialog_date_0".equals(tag)) {
          return new DialogDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGAMES: {
        if ("layout/dialog_games_0".equals(tag)) {
          return new DialogGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_games is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINFO: {
        if ("layout/dialog_info_0".equals(tag)) {
          return new DialogInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLINK: {
        if ("layout/dialog_link_0".equals(tag)) {
          return new DialogLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_link is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLINKOVERRIDECONTROL: {
        if ("layout/dialog_link_override_control_0".equals(tag)) {
          return new DialogLinkOverrideControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_link_override_control is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPCREMAPPING: {
        if ("layout/dialog_pc_remapping_0".equals(tag)) {
          return new DialogPcRemappingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pc_remapping is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROCESSED: {
        if ("layout/dialog_processed_0".equals(tag)) {
          return new DialogProcessedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_processed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRADIOLIST: {
        if ("layout/dialog_radio_list_0".equals(tag)) {
          return new DialogRadioListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_radio_list is invalid. Received: " + tag);
      }
      // First fragment case, number 33. The fragment cases continue in this method up to 50 and
      // resume in internalGetViewDataBinding1 at 51.
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new FragmentAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDAVATAR: {
        if ("layout/fragment_add_avatar_0".equals(tag)) {
          return new FragmentAddAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDAVATARREGISTRATION: {
        if ("layout/fragment_add_avatar_registration_0".equals(tag)) {
          return new FragmentAddAvatarRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_avatar_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLASTER: {
        if ("layout/fragment_blaster_0".equals(tag)) {
          return new FragmentBlasterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blaster is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLASTERCONTAINER: {
        if ("layout/fragment_blaster_container_0".equals(tag)) {
          return new FragmentBlasterContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blaster_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLASTERHOLDER: {
        if ("layout/fragment_blaster_holder_0".equals(tag)) {
          return new FragmentBlasterHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blaster_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLASTERV1SETTINGS: {
        if ("layout/fragment_blaster_v1_settings_0".equals(tag)) {
          return new FragmentBlasterV1SettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blaster_v1_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLASTERV2SETTINGS: {
        if ("layout/fragment_blaster_v2_settings_0".equals(tag)) {
          return new FragmentBlasterV2SettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blaster_v2_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLASTERV2SETTINGSEXTRA: {
        if ("layout/fragment_blaster_v2_settings_extra_0".equals(tag)) {
          return new FragmentBlasterV2SettingsExtraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blaster_v2_settings_extra is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALIBRATIONPREVIEW: {
        if ("layout/fragment_calibration_preview_0".equals(tag)) {
          return new FragmentCalibrationPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calibration_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALIBRATIONPROCESS: {
        if ("layout/fragment_calibration_process_0".equals(tag)) {
          return new FragmentCalibrationProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calibration_process is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEEMAIL: {
        if ("layout/fragment_change_email_0".equals(tag)) {
          return new FragmentChangeEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEEMAILVERIFICATION: {
        if ("layout/fragment_change_email_verification_0".equals(tag)) {
          return new FragmentChangeEmailVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_email_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONNECTACCOUNT: {
        if ("layout/fragment_connect_account_0".equals(tag)) {
          return new FragmentConnectAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connect_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIRMWAREDETAILS: {
        if ("layout/fragment_firmware_details_0".equals(tag)) {
          return new FragmentFirmwareDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_firmware_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEDETAILS: {
        if ("layout/fragment_game_details_0".equals(tag)) {
          return new FragmentGameDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMES: {
        if ("layout/fragment_games_0".equals(tag)) {
          return new FragmentGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_games is invalid. Received: " + tag);
      }
      // Last case of this method, number 50. Its bucket comes from (50 - 1) / 50 = 0. Plain 50 /
      // 50 would give 1 and route it to the other method, which has no case for it.
      case  LAYOUT_FRAGMENTGAMESCATALOG: {
        if ("layout/fragment_games_catalog_0".equals(tag)) {
          return new FragmentGamesCatalogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_games_catalog is invalid. Received: " + tag);
      }
    }
    // Reached only for a number that has no case above. getDataBinder sends only 1 to 50 here, and
    // each of those has a case, so through that path this return is not taken.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal numbers 51 to 79. The split leaves
   * each switch method with at most 50 cases. Any number outside this range falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Example: R.layout.item_host looks up to 78, and (78 - 1) / 50 = 1 routes it here. Its case
    // accepts only "layout/item_host_0" and then constructs an ItemHostBindingImpl from the
    // component and the view.
    switch(internalId) {
      // First case of the second bucket: fragment_games_holder is number 51, and (51 - 1) / 50 =
      // 1.
      case  LAYOUT_FRAGMENTGAMESHOLDER: {
        if ("layout/fragment_games_holder_0".equals(tag)) {
          return new FragmentGamesHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_games_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFO: {
        if ("layout/fragment_info_0".equals(tag)) {
          return new FragmentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLINKCONTAINER: {
        if ("layout/fragment_link_container_0".equals(tag)) {
          return new FragmentLinkContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_link_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLINKHOLDER: {
        if ("layout/fragment_link_holder_0".equals(tag)) {
          return new FragmentLinkHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_link_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLINKSETTINGS: {
        if ("layout/fragment_link_settings_0".equals(tag)) {
          return new FragmentLinkSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_link_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      // The constant, the resource name, the tag literal and the binding class are all spelled
      // identically. A rename in only one of these places breaks either compilation or the tag
      // comparison.
      case  LAYOUT_FRAGMENTNEWPASSOWORD: {
        if ("layout/fragment_new_passoword_0".equals(tag)) {
          return new FragmentNewPassowordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_passoword is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILESMOBILE: {
        if ("layout/fragment_profiles_mobile_0".equals(tag)) {
          return new FragmentProfilesMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profiles_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILESPC: {
        if ("layout/fragment_profiles_pc_0".equals(tag)) {
          return new FragmentProfilesPcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profiles_pc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESETPASSWORD: {
        if ("layout/fragment_reset_password_0".equals(tag)) {
          return new FragmentResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESETPASSWORDVELIDATION: {
        if ("layout/fragment_reset_password_velidation_0".equals(tag)) {
          return new FragmentResetPasswordVelidationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password_velidation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_sign_up_0".equals(tag)) {
          return new FragmentSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPVERIFICATION: {
        if ("layout/fragment_sign_up_verification_0".equals(tag)) {
          return new FragmentSignUpVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTREAM: {
        if ("layout/fragment_stream_0".equals(tag)) {
          return new FragmentStreamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stream is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINFOREGISTRATION: {
        if ("layout/fragment_user_info_registration_0".equals(tag)) {
          return new FragmentUserInfoRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info_registration is invalid. Received: " + tag);
      }
      // Last fragment case, number 69. The item layouts follow from 70 onward.
      case  LAYOUT_FRAGMENTWELCOME: {
        if ("layout/fragment_welcome_0".equals(tag)) {
          return new FragmentWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
      }
      // First item case, number 70, which gives (70 - 1) / 50 = 1. Items are bound through the
      // same tag check as activities and fragments.
      case  LAYOUT_ITEMAPPLICATION: {
        if ("layout/item_application_0".equals(tag)) {
          return new ItemApplicationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_application is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLASTER: {
        if ("layout/item_blaster_0".equals(tag)) {
          return new ItemBlasterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_blaster is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLASTERBUTTONSMAPPING: {
        if ("layout/item_blaster_buttons_mapping_0".equals(tag)) {
          return new ItemBlasterButtonsMappingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_blaster_buttons_mapping is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALLERY: {
        if ("layout/item_gallery_0".equals(tag)) {
          return new ItemGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAME: {
        if ("layout/item_game_0".equals(tag)) {
          return new ItemGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEPROFILE: {
        if ("layout/item_game_profile_0".equals(tag)) {
          return new ItemGameProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMERECOMMENDED: {
        if ("layout/item_game_recommended_0".equals(tag)) {
          return new ItemGameRecommendedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_recommended is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMESMALL: {
        if ("layout/item_game_small_0".equals(tag)) {
          return new ItemGameSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_small is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOST: {
        if ("layout/item_host_0".equals(tag)) {
          return new ItemHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_host is invalid. Received: " + tag);
      }
      // Highest case, number 79. Its key in InnerLayoutIdLookup is the same
      // "layout/item_mapping_checkbox_0" string, so getLayoutId and this check agree.
      case  LAYOUT_ITEMMAPPINGCHECKBOX: {
        if ("layout/item_mapping_checkbox_0".equals(tag)) {
          return new ItemMappingCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mapping_checkbox is invalid. Received: " + tag);
      }
    }
    // Returned for any number outside 51 to 79. getDataBinder only sends numbers from 51 to 79
    // here.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. The resource id is translated to an internal
   * number, the root view must carry a non-null tag, and the number is routed by bucket to one of
   * the two switch methods. A layout unknown to this table gives null, which leaves it to other
   * mappers such as the one listed in collectDependencies.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id reads back as 0 from the SparseIntArray. That fails the check below
    // and falls through to null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to this mapper, so views from other layouts
      // are never required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be compared with its expected tag string.
        // That case is reported as an error rather than answered with null.
        throw new RuntimeException("view must have a tag");
      }
      // The bucket is (n - 1) / 50 with integer division: n = 1 gives 0, n = 50 gives 0, n = 51
      // gives 1, and n = 79 gives 1. Subtracting 1 first keeps 50 in the first bucket.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached for a bucket other than 0 or 1. With internal numbers limited to 1 to 79, only
    // 0 and 1 occur.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. A null or empty array gives null before any
   * lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, the first view must still carry a tag, otherwise RuntimeException is
    // thrown. Apart from that failure, no layout in this mapper is bound through this overload:
    // the method returns null in every other outcome.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check. A tag such as "layout/fragment_login_0" maps to
   * R.layout.fragment_login through InnerLayoutIdLookup. Null and unrecognised tags give 0, the
   * same "no layout" value the forward lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Answering 0 here gives the same result the map would give for a missing key. It also leaves
    // InnerLayoutIdLookup unloaded when no real tag was supplied.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block and fills the
    // map. Later calls reuse the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check has to come before unboxing. Returning tmpVal directly as an int would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id into its name from InnerBrLookup. For example, 1 gives "item"
   * and 2 gives "viewModel". Any id that was not put, such as 3 or -1, returns null, because
   * SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers the data binding runtime also consults for layouts this one does not
   * know. A new base-adapters mapper instance is created on each call, and the list is sized for
   * exactly that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable names. As a nested static class, it is initialised only when
   * sKeys is first read, so the table is built on the first call to convertBrIdToString and not
   * before.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 4 leaves room for the three names put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is "_all", the data binding library's id for a change that affects every property.
      // The other two names are the variables this module's layouts bind.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource map read only by getLayoutId. Its loading is deferred to first
   * use in the same way as InnerBrLookup. Its keys must be exactly the strings the switch cases
   * compare against, or getLayoutId and getDataBinder would disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With initial capacity 79, HashMap allocates 128 buckets with a resize threshold of 96 at the
     * default 0.75 load factor. The 79 puts below therefore never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(79);

    static {
      // Each key is "layout/", then the resource name, then "_0", the same string checked in the
      // matching switch case. Each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP turns
      // back into an internal number.
      sKeys.put("layout/activity_about_0", com.brivator.arkade.R.layout.activity_about);
      sKeys.put("layout/activity_app_0", com.brivator.arkade.R.layout.activity_app);
      sKeys.put("layout/activity_applications_list_0", com.brivator.arkade.R.layout.activity_applications_list);
      sKeys.put("layout/activity_blaster_mapping_0", com.brivator.arkade.R.layout.activity_blaster_mapping);
      sKeys.put("layout/activity_calibration_holder_0", com.brivator.arkade.R.layout.activity_calibration_holder);
      sKeys.put("layout/activity_change_email_holder_0", com.brivator.arkade.R.layout.activity_change_email_holder);
      sKeys.put("layout/activity_change_password_0", com.brivator.arkade.R.layout.activity_change_password);
      sKeys.put("layout/activity_default_profile_0", com.brivator.arkade.R.layout.activity_default_profile);
      sKeys.put("layout/activity_delete_account_0", com.brivator.arkade.R.layout.activity_delete_account);
      sKeys.put("layout/activity_edit_profile_0", com.brivator.arkade.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_forgot_password_holder_0", com.brivator.arkade.R.layout.activity_forgot_password_holder);
      sKeys.put("layout/activity_gallery_0", com.brivator.arkade.R.layout.activity_gallery);
      sKeys.put("layout/activity_help_0", com.brivator.arkade.R.layout.activity_help);
      sKeys.put("layout/activity_link_connect_0", com.brivator.arkade.R.layout.activity_link_connect);
      sKeys.put("layout/activity_link_search_0", com.brivator.arkade.R.layout.activity_link_search);
      sKeys.put("layout/activity_overlay_stream_settings_dialog_0", com.brivator.arkade.R.layout.activity_overlay_stream_settings_dialog);
      sKeys.put("layout/activity_paring_0", com.brivator.arkade.R.layout.activity_paring);
      sKeys.put("layout/activity_pc_blaster_mapping_0", com.brivator.arkade.R.layout.activity_pc_blaster_mapping);
      sKeys.put("layout/activity_pc_default_profile_0", com.brivator.arkade.R.layout.activity_pc_default_profile);
      sKeys.put("layout/activity_stream_link_0", com.brivator.arkade.R.layout.activity_stream_link);
      sKeys.put("layout/activity_stream_settings_0", com.brivator.arkade.R.layout.activity_stream_settings);
      sKeys.put("layout/activity_update_firmware_0", com.brivator.arkade.R.layout.activity_update_firmware);
      sKeys.put("layout/dialog_cancel_firmware_update_0", com.brivator.arkade.R.layout.dialog_cancel_firmware_update);
      sKeys.put("layout/dialog_connect_account_0", com.brivator.arkade.R.layout.dialog_connect_account);
      sKeys.put("layout/dialog_date_0", com.brivator.arkade.R.layout.dialog_date);
      sKeys.put("layout/dialog_games_0", com.brivator.arkade.R.layout.dialog_games);
      sKeys.put("layout/dialog_info_0", com.brivator.arkade.R.layout.dialog_info);
      sKeys.put("layout/dialog_link_0", com.brivator.arkade.R.layout.dialog_link);
      sKeys.put("layout/dialog_link_override_control_0", com.brivator.arkade.R.layout.dialog_link_override_control);
      sKeys.put("layout/dialog_pc_remapping_0", com.brivator.arkade.R.layout.dialog_pc_remapping);
      sKeys.put("layout/dialog_processed_0", com.brivator.arkade.R.layout.dialog_processed);
      sKeys.put("layout/dialog_radio_list_0", com.brivator.arkade.R.layout.dialog_radio_list);
      sKeys.put("layout/fragment_account_0", com.brivator.arkade.R.layout.fragment_account);
      sKeys.put("layout/fragment_add_avatar_0", com.brivator.arkade.R.layout.fragment_add_avatar);
      sKeys.put("layout/fragment_add_avatar_registration_0", com.brivator.arkade.R.layout.fragment_add_avatar_registration);
      sKeys.put("layout/fragment_blaster_0", com.brivator.arkade.R.layout.fragment_blaster);
      sKeys.put("layout/fragment_blaster_container_0", com.brivator.arkade.R.layout.fragment_blaster_container);
      sKeys.put("layout/fragment_blaster_holder_0", com.brivator.arkade.R.layout.fragment_blaster_holder);
      sKeys.put("layout/fragment_blaster_v1_settings_0", com.brivator.arkade.R.layout.fragment_blaster_v1_settings);
      sKeys.put("layout/fragment_blaster_v2_settings_0", com.brivator.arkade.R.layout.fragment_blaster_v2_settings);
      sKeys.put("layout/fragment_blaster_v2_settings_extra_0", com.brivator.arkade.R.layout.fragment_blaster_v2_settings_extra);
      sKeys.put("layout/fragment_calibration_preview_0", com.brivator.arkade.R.layout.fragment_calibration_preview);
      sKeys.put("layout/fragment_calibration_process_0", com.brivator.arkade.R.layout.fragment_calibration_process);
      sKeys.put("layout/fragment_change_email_0", com.brivator.arkade.R.layout.fragment_change_email);
      sKeys.put("layout/fragment_change_email_verification_0", com.brivator.arkade.R.layout.fragment_change_email_verification);
      sKeys.put("layout/fragment_connect_account_0", com.brivator.arkade.R.layout.fragment_connect_account);
      sKeys.put("layout/fragment_firmware_details_0", com.brivator.arkade.R.layout.fragment_firmware_details);
      sKeys.put("layout/fragment_game_details_0", com.brivator.arkade.R.layout.fragment_game_details);
      sKeys.put("layout/fragment_games_0", com.brivator.arkade.R.layout.fragment_games);
      sKeys.put("layout/fragment_games_catalog_0", com.brivator.arkade.R.layout.fragment_games_catalog);
      // First key of the second bucket. The order of puts is irrelevant to a HashMap, but it
      // follows the internal numbering here as in the other tables.
      sKeys.put("layout/fragment_games_holder_0", com.brivator.arkade.R.layout.fragment_games_holder);
      sKeys.put("layout/fragment_info_0", com.brivator.arkade.R.layout.fragment_info);
      sKeys.put("layout/fragment_link_container_0", com.brivator.arkade.R.layout.fragment_link_container);
      sKeys.put("layout/fragment_link_holder_0", com.brivator.arkade.R.layout.fragment_link_holder);
      sKeys.put("layout/fragment_link_settings_0", com.brivator.arkade.R.layout.fragment_link_settings);
      sKeys.put("layout/fragment_login_0", com.brivator.arkade.R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", com.brivator.arkade.R.layout.fragment_main);
      sKeys.put("layout/fragment_new_passoword_0", com.brivator.arkade.R.layout.fragment_new_passoword);
      sKeys.put("layout/fragment_profile_0", com.brivator.arkade.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profiles_mobile_0", com.brivator.arkade.R.layout.fragment_profiles_mobile);
      sKeys.put("layout/fragment_profiles_pc_0", com.brivator.arkade.R.layout.fragment_profiles_pc);
      sKeys.put("layout/fragment_reset_password_0", com.brivator.arkade.R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_reset_password_velidation_0", com.brivator.arkade.R.layout.fragment_reset_password_velidation);
      sKeys.put("layout/fragment_sign_up_0", com.brivator.arkade.R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_sign_up_verification_0", com.brivator.arkade.R.layout.fragment_sign_up_verification);
      sKeys.put("layout/fragment_splash_0", com.brivator.arkade.R.layout.fragment_splash);
      sKeys.put("layout/fragment_stream_0", com.brivator.arkade.R.layout.fragment_stream);
      sKeys.put("layout/fragment_user_info_registration_0", com.brivator.arkade.R.layout.fragment_user_info_registration);
      sKeys.put("layout/fragment_welcome_0", com.brivator.arkade.R.layout.fragment_welcome);
      sKeys.put("layout/item_application_0", com.brivator.arkade.R.layout.item_application);
      sKeys.put("layout/item_blaster_0", com.brivator.arkade.R.layout.item_blaster);
      sKeys.put("layout/item_blaster_buttons_mapping_0", com.brivator.arkade.R.layout.item_blaster_buttons_mapping);
      sKeys.put("layout/item_gallery_0", com.brivator.arkade.R.layout.item_gallery);
      sKeys.put("layout/item_game_0", com.brivator.arkade.R.layout.item_game);
      sKeys.put("layout/item_game_profile_0", com.brivator.arkade.R.layout.item_game_profile);
      sKeys.put("layout/item_game_recommended_0", com.brivator.arkade.R.layout.item_game_recommended);
      sKeys.put("layout/item_game_small_0", com.brivator.arkade.R.layout.item_game_small);
      sKeys.put("layout/item_host_0", com.brivator.arkade.R.layout.item_host);
      // Last key. A layout added elsewhere but missing here makes getLayoutId return 0 for its
      // tag, while getDataBinder would still bind it.
      sKeys.put("layout/item_mapping_checkbox_0", com.brivator.arkade.R.layout.item_mapping_checkbox);
    }
  }
}
