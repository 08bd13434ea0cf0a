package com.quaretia.graalworld;

/**
 * Application R file.
 */
public final class R {

	/**
	 * Drawables resources reference.
	 */
	public static final class drawable {
		public static final int icon = 0x7f020001;
		public static final int host_logo = 0x7f020000;
	}

	/**
	 * Strings resources reference.
	 */
	public static final class string {

		/*** Fabzat lib ***/
		
		/* App info */
		public static final int app_name = 2131099775;

		
		/* Configuration */
		public static final int app_id = 2131099776;
		public static final int fz_app_name = 2131099648;
		
		
		/* Configuration */
		public static final int fz_cart_line_desc = 2131099650;
		public static final int fz_shop_logo = 2131099649;
		public static final int fz_server_add_address = 2131099661;
		public static final int fz_server_auth = 2131099659;
		public static final int fz_server_cgv = 2131099668;
		public static final int fz_server_consumer = 2131099655;
		public static final int fz_server_domain_ssl = 2131099653;
		public static final int fz_server_info = 2131099669;
		public static final int fz_server_lost_password = 2131099664;
		public static final int fz_server_new = 2131099658;
		public static final int fz_server_order = 2131099656;
		public static final int fz_server_payment_form = 2131099667;
		public static final int fz_server_remove_address = 2131099663;
		public static final int fz_server_shop = 2131099654;
		public static final int fz_server_shopc = 2131099657;
		public static final int fz_server_update = 2131099660;
		public static final int fz_server_update_address = 2131099662;
		public static final int fz_server_update_lost_password = 2131099665;
		public static final int fz_server_upload = 2131099666;
		
		
		/* Translation text */
		public static final int fz_alert_btn_cancel = 2131099772;
		public static final int fz_alert_btn_dontShowAgain = 2131099774;
		public static final int fz_alert_btn_exit = 2131099773;
		public static final int fz_alert_btn_ok = 2131099770;
		public static final int fz_alert_btn_retry = 2131099771;
		public static final int fz_alert_btn_yes = 2131099769;
		public static final int fz_alert_msg_adminShopChoice = 2131099743;
		public static final int fz_alert_msg_countryDisabled = 2131099749;
		public static final int fz_alert_msg_emailInvalid = 2131099751;
		public static final int fz_alert_msg_emailSize = 2131099752;
		public static final int fz_alert_msg_errorAddressCreation = 2131099760;
		public static final int fz_alert_msg_errorAddressDelete = 2131099762;
		public static final int fz_alert_msg_errorAddressUpdate = 2131099761;
		public static final int fz_alert_msg_errorModelLoad = 2131099744;
		public static final int fz_alert_msg_errorOrder = 2131099763;
		public static final int fz_alert_msg_errorPayment = 2131099767;
		public static final int fz_alert_msg_errorPaymentPage = 2131099764;
		public static final int fz_alert_msg_errorPwdRecover = 2131099758;
		public static final int fz_alert_msg_errorPwdUpdate = 2131099759;
		public static final int fz_alert_msg_errorShop3DConnectRequired = 2131099745;
		public static final int fz_alert_msg_errorShopProductsConnectRequired = 2131099746;
		public static final int fz_alert_msg_errorUpload = 2131099748;
		public static final int fz_alert_msg_errorUserAuth = 2131099756;
		public static final int fz_alert_msg_errorUserCreation = 2131099757;
		public static final int fz_alert_msg_fieldsNotBlank = 2131099750;
		public static final int fz_alert_msg_passwordSize = 2131099753;
		public static final int fz_alert_msg_paymentRefused = 2131099766;
		public static final int fz_alert_msg_postalCodeSize = 2131099754;
		public static final int fz_alert_msg_removeFromCart = 2131099768;
		public static final int fz_alert_msg_tokenByEmail = 2131099755;
		public static final int fz_alert_msg_wantQuit = 2131099765;
		public static final int fz_alert_msg_errorPageConnect = 2131099747;
		public static final int fz_alert_title_countryDisabled = 2131099741;
		public static final int fz_alert_title_error = 2131099739;
		public static final int fz_alert_title_errorConnect = 2131099740;
		public static final int fz_alert_title_errorUserRegistering = 2131099742;
		public static final int fz_alert_title_information = 2131099738;
		public static final int fz_btn_backToGame = 2131099737;
		public static final int fz_btn_checkout = 2131099733;
		public static final int fz_btn_create = 2131099729;
		public static final int fz_btn_delete = 2131099732;
		public static final int fz_btn_disconnect = 2131099736;
		public static final int fz_btn_existingAccount = 2131099735;
		public static final int fz_btn_login = 2131099728;
		public static final int fz_btn_newAccount = 2131099734;
		public static final int fz_btn_recover = 2131099730;
		public static final int fz_btn_update = 2131099731;
		public static final int fz_label_acceptingCGV = 2131099721;
		public static final int fz_label_accountInfo = 2131099706;
		public static final int fz_label_addNew = 2131099718;
		public static final int fz_label_addProduct = 2131099691;
		public static final int fz_label_addressCity = 2131099703;
		public static final int fz_label_addressCountry = 2131099705;
		public static final int fz_label_addressInfo = 2131099697;
		public static final int fz_label_addressLine1 = 2131099700;
		public static final int fz_label_addressLine2 = 2131099701;
		public static final int fz_label_addressPostalCode = 2131099702;
		public static final int fz_label_addressState = 2131099704;
		public static final int fz_label_cart_line_description = 2131099651;
		public static final int fz_label_cart_line_size_unit = 2131099652;
		public static final int fz_label_congratulations = 2131099722;
		public static final int fz_label_discount = 2131099692;
		public static final int fz_label_emailAddress = 2131099707;
		public static final int fz_label_firstName = 2131099698;
		public static final int fz_label_forgottenPassword = 2131099713;
		public static final int fz_label_information = 2131099725;
		public static final int fz_label_lastName = 2131099699;
		public static final int fz_label_logginAs = 2131099719;
		public static final int fz_label_newPassword = 2131099710;
		public static final int fz_label_notLoggedIn = 2131099720;
		public static final int fz_label_orderReceived = 2131099726;
		public static final int fz_label_password = 2131099712;
		public static final int fz_label_passwordSizeLegend = 2131099711;
		public static final int fz_label_paymentPending = 2131099727;
		public static final int fz_label_price = 2131099689;
		public static final int fz_label_processing = 2131099694;
		public static final int fz_label_receivedByEmailLegend = 2131099709;
		public static final int fz_label_selectAddress = 2131099716;
		public static final int fz_label_shipping = 2131099715;
		public static final int fz_label_shippingAddresses = 2131099717;
		public static final int fz_label_size = 2131099690;
		public static final int fz_label_token = 2131099708;
		public static final int fz_label_total = 2131099714;
		public static final int fz_label_updateByEmail = 2131099724;
		public static final int fz_label_uploadDone = 2131099695;
		public static final int fz_label_uploading = 2131099693;
		public static final int fz_label_wait = 2131099696;
		public static final int fz_label_willReceive = 2131099723;
		public static final int fz_navbar_btn_back = 2131099685;
		public static final int fz_navbar_btn_exit = 2131099688;
		public static final int fz_navbar_btn_next = 2131099686;
		public static final int fz_navbar_btn_validate = 2131099687;
		public static final int fz_navbar_title_accountCreate = 2131099682;
		public static final int fz_navbar_title_accountLogin = 2131099681;
		public static final int fz_navbar_title_accountRecover = 2131099680;
		public static final int fz_navbar_title_addAddress = 2131099678;
		public static final int fz_navbar_title_cgv = 2131099684;
		public static final int fz_navbar_title_chekout = 2131099683;
		public static final int fz_navbar_title_choose3D = 2131099675;
		public static final int fz_navbar_title_chooseSize = 2131099676;
		public static final int fz_navbar_title_congratz = 2131099674;
		public static final int fz_navbar_title_updateAddress = 2131099679;
		public static final int fz_navbar_title_upload = 2131099677;
		public static final int fz_info_progress_downloading_resource = 2131099670;
		public static final int fz_info_progress_downloading_unpack = 2131099671;
		public static final int fz_info_progress_rendering = 2131099672;
		public static final int fz_preprod = 2131099673;

	}

	/**
	 * Raw resources reference.
	 */
	public static final class raw {
		public static final int fabzat_com = 2130968576;
		public static final int fz_wheel = 2130968577;
	}

	/**
	 * Layouts resources reference.
	 */
	public static final class layout {
		public static final int main = 2130903040;
	}

	/**
	 * IDs resources reference.
	 */
	public static final class id {
		public static final int glview = 2131230721;
		public static final int layout = 2131230720;
		public static final int textfield = 2131230722;
	}

	/**
	 * Colors resources reference.
	 */
	public static final class color {
		public static final int fz_black = 2131034113;
		public static final int fz_blue = 2131034121;
		public static final int fz_btn_form_end = 2131034125;
		public static final int fz_btn_form_end_disabled = 2131034131;
		public static final int fz_btn_form_end_pressed = 2131034128;
		public static final int fz_btn_form_middle = 2131034124;
		public static final int fz_btn_form_middle_disabled = 2131034130;
		public static final int fz_btn_form_middle_pressed = 2131034127;
		public static final int fz_btn_form_start = 2131034123;
		public static final int fz_btn_form_start_disabled = 2131034129;
		public static final int fz_btn_form_start_pressed = 2131034126;
		public static final int fz_cart_background = 2131034132;
		public static final int fz_cart_red = 2131034133;
		public static final int fz_cart_total_bg = 2131034134;
		public static final int fz_cart_total_border = 2131034135;
		public static final int fz_green = 2131034120;
		public static final int fz_grey = 2131034114;
		public static final int fz_grey_blue = 2131034116;
		public static final int fz_grey_light = 2131034115;
		public static final int fz_half_white = 2131034117;
		public static final int fz_orange = 2131034118;
		public static final int fz_red = 2131034119;
		public static final int fz_transparent_grey = 2131034122;
		public static final int fz_white = 2131034112;
	}

	/**
	 * Styles resources reference.
	 */
	public static final class style {
		public static final int DialogTheme = 2131165186;
		public static final int FZAppBaseTheme = 2131165185;
		public static final int FZAppTheme = 2131165187;
		public static final int WaitDialogAnimation = 2131165184;
	}

	/**
	 * Application attributes.
	 */
	public static final class attr {
		public static final int background = 2130771970;
		public static final int isMandatory = 2130771972;
		public static final int selectedColor = 2130771968;
		public static final int src = 2130771973;
		public static final int unselectedColor = 2130771969;
		public static final int useRegularFont = 2130771971;
	}

	/**
	 * Other entries.
	 */
	public static final class styleable {
		public static final int[] FZImageZoom = { 0x7f010005 };
		public static final int FZImageZoom_src = 0;
		public static final int[] FZTextView = { 0x7f010003, 0x7f010004 };
		public static final int FZTextView_isMandatory = 1;
		public static final int FZTextView_useRegularFont = 0;
		public static final int[] FZWheelSelecter = { 0x7f010000, 0x7f010001, 0x7f010002 };
		public static final int FZWheelSelecter_background = 2;
		public static final int FZWheelSelecter_selectedColor = 0;
		public static final int FZWheelSelecter_unselectedColor = 1;
	}
}
