package com.bellaza.ole.trial.model;

import java.io.Serializable;

/**
 * An empty Serializable type with no fields or methods of its own.
 */
public class TrialReportGoodsListData implements Serializable {
}
