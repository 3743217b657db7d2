package com.bellaza.ole.memberclass.dialog;

/**
 * Describes one member benefit: title in "param0", HTML content in "param1". It is the same
 * dialog as the sign-in rule description (layout, views and close button).
 */
public class MemberEquitiesDialog extends SignInRuleDescriptionDialog {
}
