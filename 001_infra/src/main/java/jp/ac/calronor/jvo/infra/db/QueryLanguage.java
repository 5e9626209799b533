package jp.ac.calronor.jvo.infra.db;

/**
 * Query 表現のためのマーカー Interface です．
 *
 */

public interface QueryLanguage
{
}
