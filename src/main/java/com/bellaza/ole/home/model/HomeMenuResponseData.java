/*
 * Response model whose RETURN_DATA carries a list of menu entries, each pairing content text with
 * an OleLinkToBean target; its other fields come from BaseResponseData.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.utils.OleLinkToBean;

import java.io.Serializable;
import java.util.List;

public class HomeMenuResponseData extends BaseResponseData {
    /**
     * Null until setRETURN_DATA runs, and the getter returns that same list reference, not a copy.
     */
    private List<HomeMenuData> RETURN_DATA;

    public List<HomeMenuData> getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(List<HomeMenuData> RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

    /**
     * Static nested and Serializable, so an entry can be built without an outer response, and
     * serializing it also writes its linkTo.
     */
    public static class HomeMenuData implements Serializable{
        private String content;
        private OleLinkToBean linkTo;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }

        public void setLinkTo(OleLinkToBean linkTo) {
            this.linkTo = linkTo;
        }
    }
}
