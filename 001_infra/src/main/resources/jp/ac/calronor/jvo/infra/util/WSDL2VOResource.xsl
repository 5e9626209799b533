<?xml version="1.0" encoding="UTF-8"?>
<!--
  Stylesheet of util.WSDL2VOResource (key wsdl2voresource.stylesheet): turns a WSDL into the text
  of a VOResource 1.0 record, a vr:Service with one capability per SOAP port.
  Input: <wsdl-cluster> holding the WSDL and every document it imports.
  Params: wsdl-url, date (yyyy-MM-dd), dummy-str-space (marks a line to be left empty),
  dummy-str-opt-start / dummy-str-opt-end (mark the optional part, turned into a comment).
-->
<xsl:stylesheet version="1.0"
    xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:wsdl="http://schemas.xmlsoap.org/wsdl/"
    xmlns:xalan="http://xml.apache.org/xalan"
    xmlns:ri="http://www.ivoa.net/xml/RegistryInterface/v1.0"
    xmlns:vr="http://www.ivoa.net/xml/VOResource/v1.0"
    xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance"
    exclude-result-prefixes="wsdl xalan">

  <xsl:output method="xml" encoding="UTF-8" indent="yes" xalan:indent-amount="2"/>

  <xsl:param name="wsdl-url"/>
  <xsl:param name="date"/>
  <xsl:param name="dummy-str-space"/>
  <xsl:param name="dummy-str-opt-start"/>
  <xsl:param name="dummy-str-opt-end"/>

  <xsl:variable name="service" select="(/wsdl-cluster/wsdl:definitions/wsdl:service)[1]"/>
  <xsl:variable name="location" select="($service/wsdl:port/*[local-name()='address']/@location)[1]"/>
  <xsl:variable name="host" select="substring-before(concat(substring-after($location, '://'), '/'), '/')"/>
  <xsl:variable name="authority" select="substring-before(concat($host, ':'), ':')"/>
  <xsl:variable name="documentation"
      select="normalize-space(($service/wsdl:documentation | /wsdl-cluster/wsdl:definitions/wsdl:documentation)[1])"/>

  <xsl:template match="/">
    <xsl:text>&#10;</xsl:text>
    <ri:Resource xsi:type="vr:Service" created="{$date}T00:00:00Z" updated="{$date}T00:00:00Z" status="active">
      <title><xsl:value-of select="$service/@name"/></title>
      <shortName><xsl:value-of select="substring($service/@name, 1, 16)"/></shortName>
      <identifier><xsl:value-of select="concat('ivo://', $authority, '/', $service/@name)"/></identifier>
      <curation>
        <publisher><xsl:value-of select="$authority"/></publisher>
        <xsl:comment><xsl:value-of select="$dummy-str-opt-start"/></xsl:comment>
        <creator>
          <name>creator</name>
        </creator>
        <contact>
          <name>contact</name>
          <email>contact@<xsl:value-of select="$authority"/></email>
        </contact>
        <xsl:comment><xsl:value-of select="$dummy-str-opt-end"/></xsl:comment>
      </curation>
      <content>
        <subject><xsl:value-of select="$service/@name"/></subject>
        <description>
          <xsl:choose>
            <xsl:when test="$documentation != ''"><xsl:value-of select="$documentation"/></xsl:when>
            <xsl:otherwise><xsl:value-of select="concat('Web service ', $service/@name)"/></xsl:otherwise>
          </xsl:choose>
        </description>
        <referenceURL><xsl:value-of select="$wsdl-url"/></referenceURL>
      </content>
      <xsl:comment><xsl:value-of select="$dummy-str-space"/></xsl:comment>
      <xsl:for-each select="/wsdl-cluster/wsdl:definitions/wsdl:service/wsdl:port[*[local-name()='address']]">
        <capability>
          <description><xsl:value-of select="concat(../@name, ' ', @name)"/></description>
          <interface xsi:type="vr:WebService">
            <accessURL use="full"><xsl:value-of select="*[local-name()='address']/@location"/></accessURL>
            <wsdlURL><xsl:value-of select="$wsdl-url"/></wsdlURL>
          </interface>
        </capability>
      </xsl:for-each>
    </ri:Resource>
  </xsl:template>

</xsl:stylesheet>
