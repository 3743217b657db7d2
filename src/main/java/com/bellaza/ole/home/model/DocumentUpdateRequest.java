/*
 * Wraps a DocumentsInfo under the name command, the same type that DocumentsResponse carries back
 * as data.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

public class DocumentUpdateRequest implements Serializable {
    private DocumentsInfo command;

    public DocumentsInfo getCommand() {
        return command;
    }

    public void setCommand(DocumentsInfo command) {
        this.command = command;
    }
}
