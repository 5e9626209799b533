/*
 * Checked exception carrying only an optional reason, which becomes its message.
 */
package jp.ac.calronor.jvo.infra.db;

/**
 * PreparedStatementNotFoundException
 *
 */
public class PreparedStatementNotFoundException extends Exception
{
    public PreparedStatementNotFoundException()
    {
        super();
    }

    public PreparedStatementNotFoundException(String reason)
    {
        super(reason);
    }
}
