/*
 * Turns the root view of an inflated layout into the matching data-binding object. getDataBinder
 * looks up the Android layout resource id in INTERNAL_LAYOUT_ID_LOOKUP to get a dense internal id
 * from 1 to 62. It then requires the root view to carry a tag and passes the work to one of two
 * switch methods, split at internal id 50. Each switch case accepts only the exact tag string for
 * its layout and builds the matching BindingImpl, or throws IllegalArgumentException. getLayoutId
 * goes the other way, from that tag string back to the resource id, and convertBrIdToString names
 * binding variable ids. Every lookup table is static and filled once during class initialization,
 * so instances carry no state of their own.
 */
package com.qualevik.glide.person;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.databinding.ActivityHomeBindingImpl;
import com.qualevik.glide.person.databinding.ActivityLauncherBindingImpl;
import com.qualevik.glide.person.databinding.ActivityMrzScanBindingImpl;
import com.qualevik.glide.person.databinding.ActivityRegistrationBindingImpl;
import com.qualevik.glide.person.databinding.ActivityUpdateAppBindingImpl;
import com.qualevik.glide.person.databinding.ActivityWebViewBindingImpl;
import com.qualevik.glide.person.databinding.BottomSheetInvitationBindingImpl;
import com.qualevik.glide.person.databinding.ContentActivityHomeBindingImpl;
import com.qualevik.glide.person.databinding.ContentAlertBindingImpl;
import com.qualevik.glide.person.databinding.ContentEditSettingsProfileBindingImpl;
import com.qualevik.glide.person.databinding.ContentMissingMyPassesBindingImpl;
import com.qualevik.glide.person.databinding.ContentPersonPassBindingImpl;
import com.qualevik.glide.person.databinding.ContentPreviousPrincipalPassesBindingImpl;
import com.qualevik.glide.person.databinding.ContentSearchLocationsBindingImpl;
import com.qualevik.glide.person.databinding.ContentSelfieResultBindingImpl;
import com.qualevik.glide.person.databinding.ContentSettingsDisplayBindingImpl;
import com.qualevik.glide.person.databinding.ContentSettingsProfileBindingImpl;
import com.qualevik.glide.person.databinding.FragmentAccountBindingImpl;
import com.qualevik.glide.person.databinding.FragmentAddCompanionBindingImpl;
import com.qualevik.glide.person.databinding.FragmentAddMultiplePassesBindingImpl;
import com.qualevik.glide.person.databinding.FragmentAddNewBindingImpl;
import com.qualevik.glide.person.databinding.FragmentBarcodeScannerBaseBindingImpl;
import com.qualevik.glide.person.databinding.FragmentBaseFaceBindingImpl;
import com.qualevik.glide.person.databinding.FragmentBrowsePassesBindingImpl;
import com.qualevik.glide.person.databinding.FragmentChangeUsernameBindingImpl;
import com.qualevik.glide.person.databinding.FragmentCheckpointScanBindingImpl;
import com.qualevik.glide.person.databinding.FragmentCheckpointScanResultBindingImpl;
import com.qualevik.glide.person.databinding.FragmentCompanionListBindingImpl;
import com.qualevik.glide.person.databinding.FragmentCredentialPageBindingImpl;
import com.qualevik.glide.person.databinding.FragmentDashboardBindingImpl;
import com.qualevik.glide.person.databinding.FragmentDataDownloadBindingImpl;
import com.qualevik.glide.person.databinding.FragmentDocumentPreviewBindingImpl;
import com.qualevik.glide.person.databinding.FragmentInvitationConditionBindingImpl;
import com.qualevik.glide.person.databinding.FragmentMsiBindingImpl;
import com.qualevik.glide.person.databinding.FragmentMyDocumentsDetailsBindingImpl;
import com.qualevik.glide.person.databinding.FragmentMyDocumentsListBindingImpl;
import com.qualevik.glide.person.databinding.FragmentMyPassesBindingImpl;
import com.qualevik.glide.person.databinding.FragmentNotificationListBindingImpl;
import com.qualevik.glide.person.databinding.FragmentOnboardingCompletedBindingImpl;
import com.qualevik.glide.person.databinding.FragmentOnboardingIntroBindingImpl;
import com.qualevik.glide.person.databinding.FragmentOptionalInfoBindingImpl;
import com.qualevik.glide.person.databinding.FragmentPrincipalPassBindingImpl;
import com.qualevik.glide.person.databinding.FragmentRecoveryResultBindingImpl;
import com.qualevik.glide.person.databinding.FragmentRegistrationBindingImpl;
import com.qualevik.glide.person.databinding.FragmentSelfieInstructionBindingImpl;
import com.qualevik.glide.person.databinding.FragmentSettingsBindingImpl;
import com.qualevik.glide.person.databinding.FragmentSplashBindingImpl;
import com.qualevik.glide.person.databinding.FragmentTermsAndCondBindingImpl;
import com.qualevik.glide.person.databinding.FragmentUserPassBindingImpl;
import com.qualevik.glide.person.databinding.FragmentUserPassComposeBindingImpl;
import com.qualevik.glide.person.databinding.FragmentVerifyAccountBindingImpl;
import com.qualevik.glide.person.databinding.FragmentWebPageBindingImpl;
import com.qualevik.glide.person.databinding.ItemCardListBindingImpl;
import com.qualevik.glide.person.databinding.ItemMyDocumentBindingImpl;
import com.qualevik.glide.person.databinding.ItemPrincipalCredentialBindingImpl;
import com.qualevik.glide.person.databinding.ItemPrivacyCardListBindingImpl;
import com.qualevik.glide.person.databinding.ItemUserCredentialBindingImpl;
import com.qualevik.glide.person.databinding.NavHeaderMainBindingImpl;
import com.qualevik.glide.person.databinding.ToolbarDefaultBindingImpl;
import com.qualevik.glide.person.databinding.ViewAlertBindingImpl;
import com.qualevik.glide.person.databinding.ViewBannerBindingImpl;
import com.qualevik.glide.person.databinding.ViewCardListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper. A null return from either getDataBinder
 * overload means this mapper produced no binding for the requested layout. A thrown exception
 * means the layout is known but its root view's tag is missing or wrong.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are dense and start at 1, not 0, because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0
   * for an unknown resource id, and getDataBinder treats any value of 0 or less as not found. Each
   * constant must stay unique and match exactly one case label across the two switch methods. The
   * number also decides which switch method handles a layout, as traced in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 2;

  private static final int LAYOUT_ACTIVITYMRZSCAN = 3;

  private static final int LAYOUT_ACTIVITYREGISTRATION = 4;

  private static final int LAYOUT_ACTIVITYUPDATEAPP = 5;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 6;

  private static final int LAYOUT_BOTTOMSHEETINVITATION = 7;

  private static final int LAYOUT_CONTENTACTIVITYHOME = 8;

  private static final int LAYOUT_CONTENTALERT = 9;

  private static final int LAYOUT_CONTENTEDITSETTINGSPROFILE = 10;

  private static final int LAYOUT_CONTENTMISSINGMYPASSES = 11;

  private static final int LAYOUT_CONTENTPERSONPASS = 12;

  private static final int LAYOUT_CONTENTPREVIOUSPRINCIPALPASSES = 13;

  private static final int LAYOUT_CONTENTSEARCHLOCATIONS = 14;

  private static final int LAYOUT_CONTENTSELFIERESULT = 15;

  private static final int LAYOUT_CONTENTSETTINGSDISPLAY = 16;

  private static final int LAYOUT_CONTENTSETTINGSPROFILE = 17;

  private static final int LAYOUT_FRAGMENTACCOUNT = 18;

  private static final int LAYOUT_FRAGMENTADDCOMPANION = 19;

  private static final int LAYOUT_FRAGMENTADDMULTIPLEPASSES = 20;

  private static final int LAYOUT_FRAGMENTADDNEW = 21;

  private static final int LAYOUT_FRAGMENTBARCODESCANNERBASE = 22;

  private static final int LAYOUT_FRAGMENTBASEFACE = 23;

  private static final int LAYOUT_FRAGMENTBROWSEPASSES = 24;

  private static final int LAYOUT_FRAGMENTCHANGEUSERNAME = 25;

  private static final int LAYOUT_FRAGMENTCHECKPOINTSCAN = 26;

  private static final int LAYOUT_FRAGMENTCHECKPOINTSCANRESULT = 27;

  private static final int LAYOUT_FRAGMENTCOMPANIONLIST = 28;

  private static final int LAYOUT_FRAGMENTCREDENTIALPAGE = 29;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 30;

  private static final int LAYOUT_FRAGMENTDATADOWNLOAD = 31;

  private static final int LAYOUT_FRAGMENTDOCUMENTPREVIEW = 32;

  private static final int LAYOUT_FRAGMENTINVITATIONCONDITION = 33;

  private static final int LAYOUT_FRAGMENTMSI = 34;

  private static final int LAYOUT_FRAGMENTMYDOCUMENTSDETAILS = 35;

  private static final int LAYOUT_FRAGMENTMYDOCUMENTSLIST = 36;

  private static final int LAYOUT_FRAGMENTMYPASSES = 37;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONLIST = 38;

  private static final int LAYOUT_FRAGMENTONBOARDINGCOMPLETED = 39;

  private static final int LAYOUT_FRAGMENTONBOARDINGINTRO = 40;

  private static final int LAYOUT_FRAGMENTOPTIONALINFO = 41;

  private static final int LAYOUT_FRAGMENTPRINCIPALPASS = 42;

  private static final int LAYOUT_FRAGMENTRECOVERYRESULT = 43;

  private static final int LAYOUT_FRAGMENTREGISTRATION = 44;

  private static final int LAYOUT_FRAGMENTSELFIEINSTRUCTION = 45;

  private static final int LAYOUT_FRAGMENTSETTINGS = 46;

  private static final int LAYOUT_FRAGMENTSPLASH = 47;

  private static final int LAYOUT_FRAGMENTTERMSANDCOND = 48;

  private static final int LAYOUT_FRAGMENTUSERPASS = 49;

  /**
   * 50 is the last id routed to internalGetViewDataBinding0, since (50 - 1) / 50 = 0 under integer
   * division.
   */
  private static final int LAYOUT_FRAGMENTUSERPASSCOMPOSE = 50;

  /**
   * 51 is the first id routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1. Inserting a
   * constant before this point shifts every later number, so case blocks near the boundary would
   * have to move between the two switch methods.
   */
  private static final int LAYOUT_FRAGMENTVERIFYACCOUNT = 51;

  private static final int LAYOUT_FRAGMENTWEBPAGE = 52;

  /**
   * Item and view layouts continue the same alphabetical sequence after the fragment layouts. Like
   * every id from 51 up, they are handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMCARDLIST = 53;

  private static final int LAYOUT_ITEMMYDOCUMENT = 54;

  private static final int LAYOUT_ITEMPRINCIPALCREDENTIAL = 55;

  private static final int LAYOUT_ITEMPRIVACYCARDLIST = 56;

  private static final int LAYOUT_ITEMUSERCREDENTIAL = 57;

  private static final int LAYOUT_NAVHEADERMAIN = 58;

  private static final int LAYOUT_TOOLBARDEFAULT = 59;

  private static final int LAYOUT_VIEWALERT = 60;

  private static final int LAYOUT_VIEWBANNER = 61;

  /**
   * 62 is the highest internal id, and (62 - 1) / 50 = 1. Ids from 101 upward would give a bucket
   * of (101 - 1) / 50 = 2, which the switch in getDataBinder has no case for, so such a layout
   * would get null instead of a binding.
   */
  private static final int LAYOUT_VIEWCARDLIST = 62;

  /**
   * Maps an Android layout resource id (key) to one of the internal id constants above (value).
   * SparseIntArray stores int keys without boxing, and looking up any resource id not put here
   * yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Filled once during class initialization, before any getDataBinder call can read the table.
    // Each resource id is put once; putting the same key twice would keep only the later value.
    // The resource ids come from the app's R class, so only the pairing is fixed here, not their
    // numeric values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.activity_mrz_scan, LAYOUT_ACTIVITYMRZSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.activity_update_app, LAYOUT_ACTIVITYUPDATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.bottom_sheet_invitation, LAYOUT_BOTTOMSHEETINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.content_activity_home, LAYOUT_CONTENTACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.content_alert, LAYOUT_CONTENTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.content_edit_settings_profile, LAYOUT_CONTENTEDITSETTINGSPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.content_missing_my_passes, LAYOUT_CONTENTMISSINGMYPASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.content_person_pass, LAYOUT_CONTENTPERSONPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.content_previous_principal_passes, LAYOUT_CONTENTPREVIOUSPRINCIPALPASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.content_search_locations, LAYOUT_CONTENTSEARCHLOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.content_selfie_result, LAYOUT_CONTENTSELFIERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.content_settings_display, LAYOUT_CONTENTSETTINGSDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.content_settings_profile, LAYOUT_CONTENTSETTINGSPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_add_companion, LAYOUT_FRAGMENTADDCOMPANION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_add_multiple_passes, LAYOUT_FRAGMENTADDMULTIPLEPASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_add_new, LAYOUT_FRAGMENTADDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_barcode_scanner_base, LAYOUT_FRAGMENTBARCODESCANNERBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_base_face, LAYOUT_FRAGMENTBASEFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_browse_passes, LAYOUT_FRAGMENTBROWSEPASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_change_username, LAYOUT_FRAGMENTCHANGEUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_checkpoint_scan, LAYOUT_FRAGMENTCHECKPOINTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_checkpoint_scan_result, LAYOUT_FRAGMENTCHECKPOINTSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_companion_list, LAYOUT_FRAGMENTCOMPANIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_credential_page, LAYOUT_FRAGMENTCREDENTIALPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_data_download, LAYOUT_FRAGMENTDATADOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_document_preview, LAYOUT_FRAGMENTDOCUMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_invitation_condition, LAYOUT_FRAGMENTINVITATIONCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_msi, LAYOUT_FRAGMENTMSI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_my_documents_details, LAYOUT_FRAGMENTMYDOCUMENTSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_my_documents_list, LAYOUT_FRAGMENTMYDOCUMENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_my_passes, LAYOUT_FRAGMENTMYPASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_notification_list, LAYOUT_FRAGMENTNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_onboarding_completed, LAYOUT_FRAGMENTONBOARDINGCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_onboarding_intro, LAYOUT_FRAGMENTONBOARDINGINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_optional_info, LAYOUT_FRAGMENTOPTIONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_principal_pass, LAYOUT_FRAGMENTPRINCIPALPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_recovery_result, LAYOUT_FRAGMENTRECOVERYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_selfie_instruction, LAYOUT_FRAGMENTSELFIEINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_terms_and_cond, LAYOUT_FRAGMENTTERMSANDCOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_user_pass, LAYOUT_FRAGMENTUSERPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_user_pass_compose, LAYOUT_FRAGMENTUSERPASSCOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_verify_account, LAYOUT_FRAGMENTVERIFYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.fragment_web_page, LAYOUT_FRAGMENTWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.item_card_list, LAYOUT_ITEMCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.item_my_document, LAYOUT_ITEMMYDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.item_principal_credential, LAYOUT_ITEMPRINCIPALCREDENTIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.item_privacy_card_list, LAYOUT_ITEMPRIVACYCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.item_user_credential, LAYOUT_ITEMUSERCREDENTIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.toolbar_default, LAYOUT_TOOLBARDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.view_alert, LAYOUT_VIEWALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.view_banner, LAYOUT_VIEWBANNER);
    // Last of 62 puts, one per internal id constant. The array was created with capacity 62, so
    // none of these puts needs to grow it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.glide.person.R.layout.view_card_list, LAYOUT_VIEWCARDLIST);
  }

  /**
   * Handles internal ids 1 through 50; the caller has already checked that the view's tag is
   * non-null. Each case compares the tag with the one string its layout accepts. It then either
   * builds that layout's binding from the given component and root view, or throws. No case falls
   * through to the next.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // An id with no case here falls out of the switch to the null return at the end. Given the
    // bucket arithmetic in getDataBinder, no such id is ever passed in.
    switch(internalId) {
      case  LAYOUT_ACTIVITYHOME: {
        // The string literal is the receiver of equals, so a tag of another type, such as an
        // Integer, just compares unequal instead of causing a ClassCastException. For example, a
        // view tagged "layout/activity_home_0" yields an ActivityHomeBindingImpl. A view tagged
        // "layout/activity_launcher_0" that reaches this case is rejected.
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        // The message includes the received tag through string concatenation, which calls its
        // toString. A tag of "layout/fragment_splash_0" reaching this case gives "The tag for
        // activity_home is invalid. Received: layout/fragment_splash_0". The unchecked exception
        // propagates to whatever asked for the binding.
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCHER: {
        if ("layout/activity_launcher_0".equals(tag)) {
          return new ActivityLauncherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMRZSCAN: {
        if ("layout/activity_mrz_scan_0".equals(tag)) {
          return new ActivityMrzScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mrz_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTRATION: {
        if ("layout/activity_registration_0".equals(tag)) {
          return new ActivityRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEAPP: {
        if ("layout/activity_update_app_0".equals(tag)) {
          return new ActivityUpdateAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETINVITATION: {
        if ("layout/bottom_sheet_invitation_0".equals(tag)) {
          return new BottomSheetInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_invitation is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTACTIVITYHOME: {
        if ("layout/content_activity_home_0".equals(tag)) {
          return new ContentActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTALERT: {
        if ("layout/content_alert_0".equals(tag)) {
          return new ContentAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTEDITSETTINGSPROFILE: {
        if ("layout/content_edit_settings_profile_0".equals(tag)) {
          return new ContentEditSettingsProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_edit_settings_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTMISSINGMYPASSES: {
        if ("layout/content_missing_my_passes_0".equals(tag)) {
          return new ContentMissingMyPassesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_missing_my_passes is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTPERSONPASS: {
        if ("layout/content_person_pass_0".equals(tag)) {
          return new ContentPersonPassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_person_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTPREVIOUSPRINCIPALPASSES: {
        if ("layout/content_previous_principal_passes_0".equals(tag)) {
          return new ContentPreviousPrincipalPassesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_previous_principal_passes is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSEARCHLOCATIONS: {
        if ("layout/content_search_locations_0".equals(tag)) {
          return new ContentSearchLocationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_search_locations is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSELFIERESULT: {
        if ("layout/content_selfie_result_0".equals(tag)) {
          return new ContentSelfieResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_selfie_result is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSETTINGSDISPLAY: {
        if ("layout/content_settings_display_0".equals(tag)) {
          return new ContentSettingsDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_settings_display is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSETTINGSPROFILE: {
        if ("layout/content_settings_profile_0".equals(tag)) {
          return new ContentSettingsProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_settings_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new FragmentAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDCOMPANION: {
        if ("layout/fragment_add_companion_0".equals(tag)) {
          return new FragmentAddCompanionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_companion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDMULTIPLEPASSES: {
        if ("layout/fragment_add_multiple_passes_0".equals(tag)) {
          return new FragmentAddMultiplePassesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_multiple_passes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDNEW: {
        if ("layout/fragment_add_new_0".equals(tag)) {
          return new FragmentAddNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBARCODESCANNERBASE: {
        if ("layout/fragment_barcode_scanner_base_0".equals(tag)) {
          return new FragmentBarcodeScannerBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_barcode_scanner_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEFACE: {
        if ("layout/fragment_base_face_0".equals(tag)) {
          return new FragmentBaseFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_face is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBROWSEPASSES: {
        if ("layout/fragment_browse_passes_0".equals(tag)) {
          return new FragmentBrowsePassesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_browse_passes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEUSERNAME: {
        if ("layout/fragment_change_username_0".equals(tag)) {
          return new FragmentChangeUsernameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_username is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKPOINTSCAN: {
        if ("layout/fragment_checkpoint_scan_0".equals(tag)) {
          return new FragmentCheckpointScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkpoint_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKPOINTSCANRESULT: {
        if ("layout/fragment_checkpoint_scan_result_0".equals(tag)) {
          return new FragmentCheckpointScanResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkpoint_scan_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPANIONLIST: {
        if ("layout/fragment_companion_list_0".equals(tag)) {
          return new FragmentCompanionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_companion_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREDENTIALPAGE: {
        if ("layout/fragment_credential_page_0".equals(tag)) {
          return new FragmentCredentialPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credential_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATADOWNLOAD: {
        if ("layout/fragment_data_download_0".equals(tag)) {
          return new FragmentDataDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data_download is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOCUMENTPREVIEW: {
        if ("layout/fragment_document_preview_0".equals(tag)) {
          return new FragmentDocumentPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITATIONCONDITION: {
        if ("layout/fragment_invitation_condition_0".equals(tag)) {
          return new FragmentInvitationConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invitation_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSI: {
        if ("layout/fragment_msi_0".equals(tag)) {
          return new FragmentMsiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msi is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYDOCUMENTSDETAILS: {
        if ("layout/fragment_my_documents_details_0".equals(tag)) {
          return new FragmentMyDocumentsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_documents_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYDOCUMENTSLIST: {
        if ("layout/fragment_my_documents_list_0".equals(tag)) {
          return new FragmentMyDocumentsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_documents_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPASSES: {
        if ("layout/fragment_my_passes_0".equals(tag)) {
          return new FragmentMyPassesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_passes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONLIST: {
        if ("layout/fragment_notification_list_0".equals(tag)) {
          return new FragmentNotificationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGCOMPLETED: {
        if ("layout/fragment_onboarding_completed_0".equals(tag)) {
          return new FragmentOnboardingCompletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_completed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGINTRO: {
        if ("layout/fragment_onboarding_intro_0".equals(tag)) {
          return new FragmentOnboardingIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPTIONALINFO: {
        if ("layout/fragment_optional_info_0".equals(tag)) {
          return new FragmentOptionalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_optional_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRINCIPALPASS: {
        if ("layout/fragment_principal_pass_0".equals(tag)) {
          return new FragmentPrincipalPassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_principal_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOVERYRESULT: {
        if ("layout/fragment_recovery_result_0".equals(tag)) {
          return new FragmentRecoveryResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recovery_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTRATION: {
        if ("layout/fragment_registration_0".equals(tag)) {
          return new FragmentRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELFIEINSTRUCTION: {
        if ("layout/fragment_selfie_instruction_0".equals(tag)) {
          return new FragmentSelfieInstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_selfie_instruction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTERMSANDCOND: {
        if ("layout/fragment_terms_and_cond_0".equals(tag)) {
          return new FragmentTermsAndCondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_and_cond is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPASS: {
        if ("layout/fragment_user_pass_0".equals(tag)) {
          return new FragmentUserPassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_pass is invalid. Received: " + tag);
      }
      // Internal id 50, the last case this method covers. The next layout in sequence,
      // fragment_verify_account, is handled in internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTUSERPASSCOMPOSE: {
        if ("layout/fragment_user_pass_compose_0".equals(tag)) {
          return new FragmentUserPassComposeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_pass_compose is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case in 1..50. Returning null tells the caller that
    // no binding was made, rather than throwing.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal ids 51 through 62. The split point
   * between the two methods must agree with the division by 50 in getDataBinder, or ids near the
   * boundary would reach a switch with no case for them.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51, the first id whose bucket (51 - 1) / 50 is 1.
      case  LAYOUT_FRAGMENTVERIFYACCOUNT: {
        if ("layout/fragment_verify_account_0".equals(tag)) {
          return new FragmentVerifyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBPAGE: {
        if ("layout/fragment_web_page_0".equals(tag)) {
          return new FragmentWebPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
      }
      // Item layouts go through the same root-tag check as screen layouts. A binding for
      // item_card_list is made only when the root view carries exactly "layout/item_card_list_0".
      case  LAYOUT_ITEMCARDLIST: {
        if ("layout/item_card_list_0".equals(tag)) {
          return new ItemCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYDOCUMENT: {
        if ("layout/item_my_document_0".equals(tag)) {
          return new ItemMyDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_document is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRINCIPALCREDENTIAL: {
        if ("layout/item_principal_credential_0".equals(tag)) {
          return new ItemPrincipalCredentialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_principal_credential is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRIVACYCARDLIST: {
        if ("layout/item_privacy_card_list_0".equals(tag)) {
          return new ItemPrivacyCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_privacy_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERCREDENTIAL: {
        if ("layout/item_user_credential_0".equals(tag)) {
          return new ItemUserCredentialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_credential is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVHEADERMAIN: {
        if ("layout/nav_header_main_0".equals(tag)) {
          return new NavHeaderMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARDEFAULT: {
        if ("layout/toolbar_default_0".equals(tag)) {
          return new ToolbarDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_default is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALERT: {
        if ("layout/view_alert_0".equals(tag)) {
          return new ViewAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBANNER: {
        if ("layout/view_banner_0".equals(tag)) {
          return new ViewBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCARDLIST: {
        if ("layout/view_card_list_0".equals(tag)) {
          return new ViewCardListBindingImpl(component, view);
        }
        // Internal id 62, the highest constant, so this is the final case across both switch
        // methods.
        throw new IllegalArgumentException("The tag for view_card_list is invalid. Received: " + tag);
      }
    }
    // As in internalGetViewDataBinding0, an id with no case returns null rather than throwing.
    return null;
  }

  /**
   * Entry point for a single root view. Trace for R.layout.fragment_verify_account: the lookup
   * gives 51, then (51 - 1) / 50 = 1 selects internalGetViewDataBinding1, and a tag of
   * "layout/fragment_verify_account_0" produces a FragmentVerifyAccountBindingImpl. For
   * R.layout.activity_home the lookup gives 1, and (1 - 1) / 50 = 0 selects
   * internalGetViewDataBinding0. A resource id missing from the table returns null without reading
   * the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0 from SparseIntArray.get, which is why the internal
    // numbering starts at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view is dereferenced here without a null check, so a null view fails with
      // NullPointerException for any known layout.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error, not a miss. It throws
      // RuntimeException instead of returning null, so the caller cannot confuse it with a layout
      // this mapper does not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division by 50 picks the bucket: ids 1..50 give 0 and ids 51..62 give 1.
      // Subtracting 1 first is what keeps id 50 in bucket 0. Without it, 50 / 50 would be 1, and
      // id 50 would reach a method with no case for it and return null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is unknown, or when the bucket matches no case in the switch
    // above.
    return null;
  }

  /**
   * Overload that takes an array of root views. After the checks below it returns null for every
   * input, so no layout in this mapper gets a binding through this path. A null first-view tag for
   * a known layout still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, which would otherwise throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; an unknown layout skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and the tags of later elements are never read. A null element
      // at index 0 would throw NullPointerException.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a missing tag on the first view of a known layout throws
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so callers receive null even for a known layout
    // with a correctly tagged first view.
    return null;
  }

  /**
   * Inverse of the tag check in the switch methods: the tag "layout/fragment_splash_0" returns
   * R.layout.fragment_splash. The strings in InnerLayoutIdLookup and in the case blocks must stay
   * identical. Otherwise a tag accepted here would be rejected by getDataBinder, or the reverse.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 up front, the same value as an unknown tag. This also skips reading
    // InnerLayoutIdLookup, so that nested class is not initialized for a null lookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer. Its
    // 62 entries are built when a tag is first resolved, not when this mapper's class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag maps to 0, the same not-found value the SparseIntArray lookup uses. Checking
    // for null before unboxing avoids a NullPointerException from unboxing a null Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding variable id into its name using InnerBrLookup; for example, 0 gives "_all"
   * and 3 gives "vm". Any id not in the table, including negative ids, returns null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with InnerLayoutIdLookup, InnerBrLookup is initialized on the first call that reaches
    // this line.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds and returns a new list on each call, so a caller can change the returned list without
   * affecting later calls. It lists two further mappers from other packages, alongside this one,
   * which only knows the layouts in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the data binding library's base adapters package, created fresh on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from a separate core library package, also created fresh on each call.
    result.add(new com.lantaren.lib.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding variable name table. As a static nested class it is initialized only
   * when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the variable ids 0 to 3 and values are their names; the initial capacity of 4 fits
     * them exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // The ids run consecutively from 0, and each id maps to exactly one name. A caller passing 2
      // to convertBrIdToString gets "visibilityState", and 4 or higher gets null.
      sKeys.put(0, "_all");
      sKeys.put(1, "credentialType");
      sKeys.put(2, "visibilityState");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Holder for the tag-to-resource-id table read by getLayoutId. It is built on first access to
   * sKeys, separately from INTERNAL_LAYOUT_ID_LOOKUP, which is filled when the outer class
   * initializes.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact root-view tag strings checked in the switch methods, and values are the
     * layout resource ids that also key INTERNAL_LAYOUT_ID_LOOKUP. A tag can therefore go through
     * getLayoutId to a resource id, and from there to an internal id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Entries follow the same order and cover the same 62 layouts as the constants and
      // INTERNAL_LAYOUT_ID_LOOKUP. A new layout needs a constant, an entry in
      // INTERNAL_LAYOUT_ID_LOOKUP, a case in the matching switch method and an entry here.
      sKeys.put("layout/activity_home_0", com.qualevik.glide.person.R.layout.activity_home);
      sKeys.put("layout/activity_launcher_0", com.qualevik.glide.person.R.layout.activity_launcher);
      sKeys.put("layout/activity_mrz_scan_0", com.qualevik.glide.person.R.layout.activity_mrz_scan);
      sKeys.put("layout/activity_registration_0", com.qualevik.glide.person.R.layout.activity_registration);
      sKeys.put("layout/activity_update_app_0", com.qualevik.glide.person.R.layout.activity_update_app);
      sKeys.put("layout/activity_web_view_0", com.qualevik.glide.person.R.layout.activity_web_view);
      sKeys.put("layout/bottom_sheet_invitation_0", com.qualevik.glide.person.R.layout.bottom_sheet_invitation);
      sKeys.put("layout/content_activity_home_0", com.qualevik.glide.person.R.layout.content_activity_home);
      sKeys.put("layout/content_alert_0", com.qualevik.glide.person.R.layout.content_alert);
      sKeys.put("layout/content_edit_settings_profile_0", com.qualevik.glide.person.R.layout.content_edit_settings_profile);
      sKeys.put("layout/content_missing_my_passes_0", com.qualevik.glide.person.R.layout.content_missing_my_passes);
      sKeys.put("layout/content_person_pass_0", com.qualevik.glide.person.R.layout.content_person_pass);
      sKeys.put("layout/content_previous_principal_passes_0", com.qualevik.glide.person.R.layout.content_previous_principal_passes);
      sKeys.put("layout/content_search_locations_0", com.qualevik.glide.person.R.layout.content_search_locations);
      sKeys.put("layout/content_selfie_result_0", com.qualevik.glide.person.R.layout.content_selfie_result);
      sKeys.put("layout/content_settings_display_0", com.qualevik.glide.person.R.layout.content_settings_display);
      sKeys.put("layout/content_settings_profile_0", com.qualevik.glide.person.R.layout.content_settings_profile);
      sKeys.put("layout/fragment_account_0", com.qualevik.glide.person.R.layout.fragment_account);
      sKeys.put("layout/fragment_add_companion_0", com.qualevik.glide.person.R.layout.fragment_add_companion);
      sKeys.put("layout/fragment_add_multiple_passes_0", com.qualevik.glide.person.R.layout.fragment_add_multiple_passes);
      sKeys.put("layout/fragment_add_new_0", com.qualevik.glide.person.R.layout.fragment_add_new);
      sKeys.put("layout/fragment_barcode_scanner_base_0", com.qualevik.glide.person.R.layout.fragment_barcode_scanner_base);
      sKeys.put("layout/fragment_base_face_0", com.qualevik.glide.person.R.layout.fragment_base_face);
      sKeys.put("layout/fragment_browse_passes_0", com.qualevik.glide.person.R.layout.fragment_browse_passes);
      sKeys.put("layout/fragment_change_username_0", com.qualevik.glide.person.R.layout.fragment_change_username);
      sKeys.put("layout/fragment_checkpoint_scan_0", com.qualevik.glide.person.R.layout.fragment_checkpoint_scan);
      sKeys.put("layout/fragment_checkpoint_scan_result_0", com.qualevik.glide.person.R.layout.fragment_checkpoint_scan_result);
      sKeys.put("layout/fragment_companion_list_0", com.qualevik.glide.person.R.layout.fragment_companion_list);
      sKeys.put("layout/fragment_credential_page_0", com.qualevik.glide.person.R.layout.fragment_credential_page);
      sKeys.put("layout/fragment_dashboard_0", com.qualevik.glide.person.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_data_download_0", com.qualevik.glide.person.R.layout.fragment_data_download);
      sKeys.put("layout/fragment_document_preview_0", com.qualevik.glide.person.R.layout.fragment_document_preview);
      sKeys.put("layout/fragment_invitation_condition_0", com.qualevik.glide.person.R.layout.fragment_invitation_condition);
      sKeys.put("layout/fragment_msi_0", com.qualevik.glide.person.R.layout.fragment_msi);
      sKeys.put("layout/fragment_my_documents_details_0", com.qualevik.glide.person.R.layout.fragment_my_documents_details);
      sKeys.put("layout/fragment_my_documents_list_0", com.qualevik.glide.person.R.layout.fragment_my_documents_list);
      sKeys.put("layout/fragment_my_passes_0", com.qualevik.glide.person.R.layout.fragment_my_passes);
      sKeys.put("layout/fragment_notification_list_0", com.qualevik.glide.person.R.layout.fragment_notification_list);
      sKeys.put("layout/fragment_onboarding_completed_0", com.qualevik.glide.person.R.layout.fragment_onboarding_completed);
      sKeys.put("layout/fragment_onboarding_intro_0", com.qualevik.glide.person.R.layout.fragment_onboarding_intro);
      sKeys.put("layout/fragment_optional_info_0", com.qualevik.glide.person.R.layout.fragment_optional_info);
      sKeys.put("layout/fragment_principal_pass_0", com.qualevik.glide.person.R.layout.fragment_principal_pass);
      sKeys.put("layout/fragment_recovery_result_0", com.qualevik.glide.person.R.layout.fragment_recovery_result);
      sKeys.put("layout/fragment_registration_0", com.qualevik.glide.person.R.layout.fragment_registration);
      sKeys.put("layout/fragment_selfie_instruction_0", com.qualevik.glide.person.R.layout.fragment_selfie_instruction);
      sKeys.put("layout/fragment_settings_0", com.qualevik.glide.person.R.layout.fragment_settings);
      sKeys.put("layout/fragment_splash_0", com.qualevik.glide.person.R.layout.fragment_splash);
      sKeys.put("layout/fragment_terms_and_cond_0", com.qualevik.glide.person.R.layout.fragment_terms_and_cond);
      sKeys.put("layout/fragment_user_pass_0", com.qualevik.glide.person.R.layout.fragment_user_pass);
      sKeys.put("layout/fragment_user_pass_compose_0", com.qualevik.glide.person.R.layout.fragment_user_pass_compose);
      sKeys.put("layout/fragment_verify_account_0", com.qualevik.glide.person.R.layout.fragment_verify_account);
      sKeys.put("layout/fragment_web_page_0", com.qualevik.glide.person.R.layout.fragment_web_page);
      sKeys.put("layout/item_card_list_0", com.qualevik.glide.person.R.layout.item_card_list);
      sKeys.put("layout/item_my_document_0", com.qualevik.glide.person.R.layout.item_my_document);
      sKeys.put("layout/item_principal_credential_0", com.qualevik.glide.person.R.layout.item_principal_credential);
      sKeys.put("layout/item_privacy_card_list_0", com.qualevik.glide.person.R.layout.item_privacy_card_list);
      sKeys.put("layout/item_user_credential_0", com.qualevik.glide.person.R.layout.item_user_credential);
      sKeys.put("layout/nav_header_main_0", com.qualevik.glide.person.R.layout.nav_header_main);
      sKeys.put("layout/toolbar_default_0", com.qualevik.glide.person.R.layout.toolbar_default);
      sKeys.put("layout/view_alert_0", com.qualevik.glide.person.R.layout.view_alert);
      sKeys.put("layout/view_banner_0", com.qualevik.glide.person.R.layout.view_banner);
      // Last of the 62 entries, pairing with LAYOUT_VIEWCARDLIST, the highest internal id.
      sKeys.put("layout/view_card_list_0", com.qualevik.glide.person.R.layout.view_card_list);
    }
  }
}
