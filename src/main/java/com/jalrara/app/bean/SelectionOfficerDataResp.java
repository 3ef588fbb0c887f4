/*
 * Response for the selection-officer popup configuration, wrapping an optional Popup with a title
 * and content string. The outer popup and both strings may be null.
 */
package com.jalrara.app.bean;

import org.jetbrains.annotations.Nullable;

public final class SelectionOfficerDataResp {

    @Nullable
    private final Popup popup;

    public SelectionOfficerDataResp(@Nullable Popup popup) {
        this.popup = popup;
    }

    @Nullable
    public final Popup getPopup() {
        return popup;
    }

    public static final class Popup {
        @Nullable
        private final String popupContent;
        @Nullable
        private final String popupTitle;

        /**
         * Takes the title before the content, the reverse of the field declaration order, so
         * positional calls must pass title first.
         */
        public Popup(@Nullable String popupTitle, @Nullable String popupContent) {
            this.popupTitle = popupTitle;
            this.popupContent = popupContent;
        }

        @Nullable
        public final String getPopupContent() {
            return popupContent;
        }

        @Nullable
        public final String getPopupTitle() {
            return popupTitle;
        }
    }
}
