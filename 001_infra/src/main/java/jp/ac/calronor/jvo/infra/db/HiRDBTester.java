package jp.ac.calronor.jvo.infra.db;

/**
 * HiRDBTester class
 *
 */
public class HiRDBTester
{
}
