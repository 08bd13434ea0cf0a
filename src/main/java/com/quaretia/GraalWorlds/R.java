package com.quaretia.GraalWorlds;

public final class R {
    public static final class attr {
        /** From: com.quaretia.GraalWorlds:FZWheelSelecter
         */
        public static final int background = 0x7f010002;
        /** From: com.quaretia.GraalWorlds:FZWheelSelecter
         */
        public static final int selectedColor = 0x7f010000;
        /** From: com.quaretia.GraalWorlds:FZTextView
         */
        public static final int isMandatory = 0x7f010004;
        /** From: com.quaretia.GraalWorlds:FZTextView
         */
        public static final int useRegularFont = 0x7f010003;
        /** From: com.quaretia.GraalWorlds:FZImageZoom
         */
        public static final int src = 0x7f010005;
        /** From: com.quaretia.GraalWorlds:FZWheelSelecter
         */
        public static final int unselectedColor = 0x7f010001;
    }
    public static final class color {
        public static final int fz_btn_form_end_disabled=0x7f050013;
        public static final int fz_white=0x7f050000;
        public static final int fz_btn_form_end=0x7f05000d;
        public static final int fz_grey_light=0x7f050003;
        public static final int fz_btn_form_start_disabled=0x7f050011;
        public static final int fz_btn_form_start_pressed=0x7f05000e;
        public static final int fz_transparent_grey=0x7f05000a;
        public static final int fz_cart_red=0x7f050015;
        public static final int fz_btn_form_start=0x7f05000b;
        public static final int fz_black=0x7f050001;
        public static final int fz_grey=0x7f050002;
        public static final int fz_red=0x7f050007;
        public static final int fz_btn_form_middle_disabled=0x7f050012;
        public static final int fz_btn_form_middle_pressed=0x7f05000f;
        public static final int fz_grey_blue=0x7f050004;
        public static final int fz_half_white=0x7f050005;
        public static final int fz_btn_form_end_pressed=0x7f050010;
        public static final int fz_blue=0x7f050009;
        public static final int fz_green=0x7f050008;
        public static final int fz_btn_form_middle=0x7f05000c;
        public static final int fz_cart_total_border=0x7f050017;
        public static final int fz_orange=0x7f050006;
        public static final int fz_cart_background=0x7f050014;
        public static final int fz_cart_total_bg=0x7f050016;
    }
    public static final class drawable {
        public static final int host_logo=0x7f020000;
        public static final int icon=0x7f020001;
    }
    public static final class id {
        public static final int glview=0x7f080001;
        public static final int textfield=0x7f080002;
        public static final int layout=0x7f080000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int fabzat_com=0x7f040000;
        public static final int fz_wheel=0x7f040001;
    }
    public static final class string {
        public static final int fz_navbar_title_upload=0x7f06001d;
        public static final int fz_navbar_btn_exit=0x7f060028;
        public static final int fz_label_addressCountry=0x7f060039;
        public static final int fz_label_orderReceived=0x7f06004e;
        public static final int fz_alert_msg_countryDisabled=0x7f060065;
        public static final int fz_alert_msg_paymentRefused=0x7f060076;
        public static final int fz_navbar_title_cgv=0x7f060024;
        public static final int fz_label_emailAddress=0x7f06003b;
        public static final int fz_btn_backToGame=0x7f060059;
        public static final int fz_alert_msg_emailSize=0x7f060068;
        public static final int fz_navbar_title_addAddress=0x7f06001e;
        public static final int fz_alert_msg_wantQuit=0x7f060075;
        public static final int fz_alert_msg_adminShopChoice=0x7f06005f;
        public static final int fz_alert_msg_errorShop3DConnectRequired=0x7f060061;
        public static final int fz_alert_title_countryDisabled=0x7f06005d;
        public static final int fz_server_auth=0x7f06000b;
        public static final int fz_alert_btn_yes=0x7f060079;
        public static final int fz_alert_msg_postalCodeSize=0x7f06006a;
        public static final int fz_navbar_btn_validate=0x7f060027;
        public static final int fz_label_wait=0x7f060030;
        public static final int fz_navbar_btn_next=0x7f060026;
        public static final int fz_navbar_title_accountRecover=0x7f060020;
        public static final int fz_server_domain_ssl=0x7f060005;
        public static final int fz_label_receivedByEmailLegend=0x7f06003d;
        public static final int fz_alert_msg_errorUpload=0x7f060064;
        public static final int fz_label_discount=0x7f06002c;
        public static final int fz_navbar_title_updateAddress=0x7f06001f;
        public static final int fz_alert_title_errorConnect=0x7f06005c;
        public static final int fz_label_uploadDone=0x7f06002f;
        public static final int fz_label_congratulations=0x7f06004a;
        public static final int fz_alert_btn_dontShowAgain=0x7f06007e;
        public static final int fz_label_addNew=0x7f060046;
        public static final int fz_alert_btn_exit=0x7f06007d;
        public static final int fz_shop_logo=0x7f060001;
        public static final int fz_label_addressInfo=0x7f060031;
        public static final int fz_label_willReceive=0x7f06004b;
        public static final int fz_alert_msg_passwordSize=0x7f060069;
        public static final int fz_label_addressPostalCode=0x7f060036;
        public static final int fz_label_cart_line_description=0x7f060003;
        public static final int fz_label_addressLine1=0x7f060034;
        public static final int fz_navbar_title_chooseSize=0x7f06001c;
        public static final int fz_label_total=0x7f060042;
        public static final int fz_alert_btn_retry=0x7f06007b;
        public static final int fz_alert_title_information=0x7f06005a;
        public static final int fz_alert_msg_removeFromCart=0x7f060078;
        public static final int fz_label_selectAddress=0x7f060044;
        public static final int fz_navbar_title_choose3D=0x7f06001b;
        public static final int fz_label_addressCity=0x7f060037;
        public static final int fz_label_notLoggedIn=0x7f060048;
        public static final int fz_navbar_title_accountLogin=0x7f060021;
        public static final int fz_label_updateByEmail=0x7f06004c;
        public static final int fz_server_payment_form=0x7f060013;
        public static final int fz_alert_msg_emailInvalid=0x7f060067;
        public static final int fz_server_cgv=0x7f060014;
        public static final int fz_label_newPassword=0x7f06003e;
        public static final int fz_navbar_title_accountCreate=0x7f060022;
        public static final int fz_alert_btn_ok=0x7f06007a;
        public static final int fz_alert_msg_errorPageConnect=0x7f060063;
        public static final int fz_btn_checkout=0x7f060055;
        public static final int fz_alert_msg_fieldsNotBlank=0x7f060066;
        public static final int fz_btn_login=0x7f060050;
        public static final int fz_server_order=0x7f060008;
        public static final int fz_info_progress_downloading_resource=0x7f060016;
        public static final int fz_label_shipping=0x7f060043;
        public static final int fz_label_size=0x7f06002a;
        public static final int fz_server_lost_password=0x7f060010;
        public static final int fz_navbar_btn_back=0x7f060025;
        public static final int fz_server_update_address=0x7f06000e;
        public static final int fz_label_shippingAddresses=0x7f060045;
        public static final int fz_label_processing=0x7f06002e;
        public static final int fz_alert_msg_errorAddressUpdate=0x7f060071;
        public static final int fz_btn_newAccount=0x7f060056;
        public static final int fz_label_addProduct=0x7f06002b;
        public static final int fz_label_lastName=0x7f060033;
        public static final int fz_btn_disconnect=0x7f060058;
        public static final int fz_label_addressState=0x7f060038;
        public static final int fz_alert_btn_cancel=0x7f06007c;
        public static final int fz_app_name=0x7f060000;
        public static final int fz_alert_msg_errorAddressDelete=0x7f060072;
        public static final int fz_navbar_title_congratz=0x7f06001a;
        public static final int fz_info_progress_rendering=0x7f060018;
        public static final int fz_server_new=0x7f06000a;
        public static final int fz_btn_recover=0x7f060052;
        public static final int fz_server_info=0x7f060015;
        public static final int fz_server_add_address=0x7f06000d;
        public static final int fz_label_accountInfo=0x7f06003a;
        public static final int fz_btn_existingAccount=0x7f060057;
        public static final int fz_label_addressLine2=0x7f060035;
        public static final int fz_label_paymentPending=0x7f06004f;
        public static final int fz_label_information=0x7f06004d;
        public static final int fz_server_upload=0x7f060012;
        public static final int fz_label_price=0x7f060029;
        public static final int fz_label_acceptingCGV=0x7f060049;
        public static final int fz_server_consumer=0x7f060007;
        public static final int fz_server_update_lost_password=0x7f060011;
        public static final int fz_alert_msg_errorShopProductsConnectRequired=0x7f060062;
        public static final int fz_server_shop=0x7f060006;
        public static final int fz_navbar_title_chekout=0x7f060023;
        public static final int fz_alert_title_errorUserRegistering=0x7f06005e;
        public static final int fz_alert_msg_errorPayment=0x7f060077;
        public static final int fz_label_firstName=0x7f060032;
        public static final int fz_label_cart_line_size_unit=0x7f060004;
        public static final int fz_server_remove_address=0x7f06000f;
        public static final int fz_info_progress_downloading_unpack=0x7f060017;
        public static final int fz_alert_msg_errorUserAuth=0x7f06006c;
        public static final int fz_alert_msg_errorOrder=0x7f060073;
        public static final int fz_server_update=0x7f06000c;
        public static final int fz_cart_line_desc=0x7f060002;
        public static final int fz_alert_msg_errorAddressCreation=0x7f060070;
        public static final int fz_server_shopc=0x7f060009;
        public static final int fz_label_token=0x7f06003c;
        public static final int fz_alert_msg_tokenByEmail=0x7f06006b;
        public static final int fz_label_logginAs=0x7f060047;
        public static final int fz_alert_msg_errorModelLoad=0x7f060060;
        public static final int fz_alert_msg_errorUserCreation=0x7f06006d;
        public static final int app_id=0x7f060080;
        public static final int app_name=0x7f06007f;
        public static final int fz_alert_title_error=0x7f06005b;
        public static final int fz_alert_msg_errorPaymentPage=0x7f060074;
        public static final int fz_alert_msg_errorPwdRecover=0x7f06006e;
        public static final int fz_alert_msg_errorPwdUpdate=0x7f06006f;
        public static final int fz_btn_create=0x7f060051;
        public static final int fz_btn_delete=0x7f060054;
        public static final int fz_btn_update=0x7f060053;
        public static final int fz_label_forgottenPassword=0x7f060041;
        public static final int fz_label_password=0x7f060040;
        public static final int fz_label_passwordSizeLegend=0x7f06003f;
        public static final int fz_label_uploading=0x7f06002d;
        public static final int fz_preprod=0x7f060019;
    }
    public static final class style {
        public static final int WaitDialogAnimation=0x7f070000;
        public static final int FZAppBaseTheme=0x7f070001;
        public static final int FZAppTheme=0x7f070003;
        public static final int DialogTheme=0x7f070002;
    }
    public static final class styleable {
        /** Attributes that can be used with a FZImageZoom.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <tr><th>Attribute</th></tr>
           <tr><td><code>{@link #FZImageZoom_src com.quaretia.GraalWorlds:src}</code></td></tr>
           </table>
           @see #FZImageZoom_src
         */
        public static final int[] FZImageZoom = {
            0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link com.quaretia.GraalWorlds.R.attr#src}
          attribute's value can be found in the {@link #FZImageZoom} array.
          @attr name com.quaretia.GraalWorlds:src
        */
        public static final int FZImageZoom_src = 0;
        /** Attributes that can be used with a FZTextView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <tr><th>Attribute</th></tr>
           <tr><td><code>{@link #FZTextView_isMandatory com.quaretia.GraalWorlds:isMandatory}</code></td></tr>
           <tr><td><code>{@link #FZTextView_useRegularFont com.quaretia.GraalWorlds:useRegularFont}</code></td></tr>
           </table>
           @see #FZTextView_isMandatory
           @see #FZTextView_useRegularFont
         */
        public static final int[] FZTextView = {
            0x7f010003, 0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link com.quaretia.GraalWorlds.R.attr#isMandatory}
          attribute's value can be found in the {@link #FZTextView} array.
          @attr name com.quaretia.GraalWorlds:isMandatory
        */
        public static final int FZTextView_isMandatory = 1;
        /**
          <p>This symbol is the offset where the {@link com.quaretia.GraalWorlds.R.attr#useRegularFont}
          attribute's value can be found in the {@link #FZTextView} array.
          @attr name com.quaretia.GraalWorlds:useRegularFont
        */
        public static final int FZTextView_useRegularFont = 0;
        /** Attributes that can be used with a FZWheelSelecter.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <tr><th>Attribute</th></tr>
           <tr><td><code>{@link #FZWheelSelecter_background com.quaretia.GraalWorlds:background}</code></td></tr>
           <tr><td><code>{@link #FZWheelSelecter_selectedColor com.quaretia.GraalWorlds:selectedColor}</code></td></tr>
           <tr><td><code>{@link #FZWheelSelecter_unselectedColor com.quaretia.GraalWorlds:unselectedColor}</code></td></tr>
           </table>
           @see #FZWheelSelecter_background
           @see #FZWheelSelecter_selectedColor
           @see #FZWheelSelecter_unselectedColor
         */
        public static final int[] FZWheelSelecter = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.quaretia.GraalWorlds.R.attr#background}
          attribute's value can be found in the {@link #FZWheelSelecter} array.
          @attr name com.quaretia.GraalWorlds:background
        */
        public static final int FZWheelSelecter_background = 2;
        /**
          <p>This symbol is the offset where the {@link com.quaretia.GraalWorlds.R.attr#selectedColor}
          attribute's value can be found in the {@link #FZWheelSelecter} array.
          @attr name com.quaretia.GraalWorlds:selectedColor
        */
        public static final int FZWheelSelecter_selectedColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.quaretia.GraalWorlds.R.attr#unselectedColor}
          attribute's value can be found in the {@link #FZWheelSelecter} array.
          @attr name com.quaretia.GraalWorlds:unselectedColor
        */
        public static final int FZWheelSelecter_unselectedColor = 1;
    };
}
