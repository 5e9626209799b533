-- Log table written by the JDBC appender of log4j-jdbc.properties and read by
-- log.LogSearcherForJDBC (settings log.searcher.jdbc.*).
CREATE TABLE IF NOT EXISTS jvolog (
  time   timestamp,
  host   varchar(255),
  class  varchar(1024),
  method varchar(255),
  file   varchar(255),
  line   integer,
  level  varchar(8),
  msg    text
);
