/*
 * Card binding details kept as public fields, with a toString that prints every String field.
 */
package com.bellaza.ole.login.model;

public class MemberBindCardinfoBean {
    public String card_no;
    public String mobile;
    public String ncms_member_id;
    public String shop_code;
    public String user_name;
    public boolean crtflag;
    public String member_no;

	@Override
	public String toString() {
		// crtflag is the one field left out of this text.
		return "MemberBindCardinfoBean{" +
				"card_no='" + card_no + '\'' +
				", mobile='" + mobile + '\'' +
				", ncms_member_id='" + ncms_member_id + '\'' +
				", shop_code='" + shop_code + '\'' +
				", user_name='" + user_name + '\'' +
				", member_no='" + member_no + '\'' +
				'}';
	}
}
