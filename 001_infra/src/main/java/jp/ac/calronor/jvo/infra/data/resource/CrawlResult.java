package jp.ac.calronor.jvo.infra.data.resource;

/**
 * Result of a crawl of a resource. MetadataForResource only holds these; nothing fills them yet.
 */
public class CrawlResult {

}
