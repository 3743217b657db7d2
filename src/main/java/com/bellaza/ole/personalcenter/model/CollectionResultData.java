package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.information.model.LikeBean;
import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

/** The reply of a favourite: an article's (crv.ole.article.addCommentOrLike) counts its likes and favourites, as LikeBean reads them; a goods favourite's has none. */
public class CollectionResultData extends BaseResponseData implements Serializable {
    private LikeBean.RETURNDATABean RETURN_DATA;

    public LikeBean.RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }
}
