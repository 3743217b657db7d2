/*
 * Empty activity whose behaviour comes entirely from WBShareCallBackActivity in the Umeng social
 * library.
 */
package com.bellaza.ole;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {


}
