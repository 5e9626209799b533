/*
 * Specializes SQLException, created either with no details or with a reason string.
 */
package jp.ac.calronor.jvo.infra.adql;

import java.sql.SQLException;

public class ADQLException extends SQLException {
    public ADQLException() {
    }
    
    public ADQLException(String reason) {
        super(reason);
    }
}
