/*
 * Maps the XML namespace URIs used across the application to short prefixes. Each public static
 * field holds one namespace URI string, and a static block copies those values into a shared
 * HashMap keyed by URI, with the prefix as the value. getPrefix looks a URI up in that map, and
 * getPrefixMap hands out the map itself. Both therefore read the same state, which is filled once
 * when the class is loaded.
 */
package jp.ac.calronor.jvo.infra.data;

import java.util.HashMap;
import java.util.Map;

/**
  XML関連のクラスで利用する名前空間をまとめたクラス。
  利用するのは一部で、JVOアプリケーションとして管理する。
 */
public class Namespace{

    /** XML Schema（http://www.w3.org/2001/XMLSchema）の名前空間 */
    public static String NS_XMLSchema = "http://www.w3.org/2001/XMLSchema";
    /** XML Schema Instance（http://www.w3.org/2001/XMLSchema-instance）の名前空間 */
    public static String NS_XMLSchema_instance = "http://www.w3.org/2001/XMLSchema-instance";
    /** XLINK（http://www.w3.org/1999/xlink）の名前空間 */
    public static String NS_XLINK = "http://www.w3.org/1999/xlink";

    /** JVORegistryの名前空間 */
    public static String NS_JVORegistry = "http://jvo.calronor.ac.jp/xml/JVORegistry";
    /** JVOCatalogの名前空間 */
    public static String NS_JVOCatalog = "http://jvo.calronor.ac.jp/xml/JVOCatalog";
    /** JVOTableの名前空間 */
    public static String NS_JVOTable = "http://jvo.calronor.ac.jp/xml/JVOTable";
    /** JVOColumnの名前空間 */
    public static String NS_JVOColumn = "http://jvo.calronor.ac.jp/xml/JVOColumn";
    /** JVOFunctionの名前空間 */
    public static String NS_JVOFunction = "http://jvo.calronor.ac.jp/xml/JVOFunction";
    /** PubRegListの名前空間 */
    public static String NS_PREGLIST = "http://jvo.calronor.ac.jp/xml/PubRegList";

    /** VOTABLE v1.0（http://www.ivoa.net/xml/VOTable/v1.0）の名前空間 */
    public static String NS_VOTABLE_V1_0 = "http://www.ivoa.net/xml/VOTable/v1.0";
    /** VOTABLE v1.1（http://www.ivoa.net/xml/VOTable/v1.1）の名前空間 */
    public static String NS_VOTABLE_V1_1 = "http://www.ivoa.net/xml/VOTable/v1.1";
    /** VOTABLE v1.2（http://www.ivoa.net/xml/VOTable/v1.2）の名前空間 */
    public static String NS_VOTABLE_V1_2 = "http://www.ivoa.net/xml/VOTable/v1.2";
    /** VOTABLE v1.1 CDS（http://vizier.u-strasbg.fr/xml/VOTable-1.1.xsd）の名前空間*/
    public static String NS_VOTABLE_V1_1_CDS = "http://vizier.u-strasbg.fr/xml/VOTable-1.1.xsd";
    /** Registry Interface（http://www.ivoa.net/xml/RegistryInterface/v1.0）の名前空間 */
    public static String NS_RegistryIF_V1 = "http://www.ivoa.net/xml/RegistryInterface/v1.0";
    /** VOResource（http://www.ivoa.net/xml/VOResource/v1.0）の名前空間 */
    public static String NS_VOResource_V1 = "http://www.ivoa.net/xml/VOResource/v1.0";
    /** VORegistry（http://www.ivoa.net/xml/VORegistry/v1.0）の名前空間 */
    public static String NS_VORegistry_V1 = "http://www.ivoa.net/xml/VORegistry/v1.0";
    /** VODataService（http://www.ivoa.net/xml/VODataService/v1.0）の名前空間 */
    public static String NS_VODataService_V1 = "http://www.ivoa.net/xml/VODataService/v1.0";
    /** VODataService（http://www.ivoa.net/xml/VODataService/v1.1）の名前空間 */
    public static String NS_VODataService_V1_1 = "http://www.ivoa.net/xml/VODataService/v1.1";
    /** StandardsRegistry（http://www.ivoa.net/xml/StandardsRegExt/v1.0） */
    public static String NS_Standard_V1 = "http://www.ivoa.net/xml/StandardsRegExt/v1.0";
    /** ConeSearch（http://www.ivoa.net/xml/ConeSearch/v1.0）の名前空間 */
    public static String NS_ConeSearch_V1 = "http://www.ivoa.net/xml/ConeSearch/v1.0";
    /** SIA（http://www.ivoa.net/xml/SIA/v1.0）の名前空間 */
    public static String NS_SIA_V1 = "http://www.ivoa.net/xml/SIA/v1.0";
    /** SIA（http://www.ivoa.net/xml/SIA/v1.1）の名前空間 */
    public static String NS_SIA_V1_1 = "http://www.ivoa.net/xml/SIA/v1.1";
    /** SSA（http://www.ivoa.net/xml/SSA/v0.4）の名前空間 */
    public static String NS_SSA_V0_4 = "http://www.ivoa.net/xml/SSA/v0.4";
    /** SSA（http://www.ivoa.net/xml/SSA/v1.0）の名前空間 */
    public static String NS_SSA_V1 = "http://www.ivoa.net/xml/SSA/v1.0";
    /** TAP（http://www.ivoa.net/xml/TAPRegExt/v1.0）の名前空間 */
    public static String NS_TAP_V1 = "http://www.ivoa.net/xml/TAPRegExt/v1.0";
    /** VOSITables（http://www.ivoa.net/xml/VOSITables/v1.0）の名前空間 */
    public static String NS_VOSITABLES_V1 = "http://www.ivoa.net/xml/VOSITables/v1.0";
    /** STC（http://www.ivoa.net/xml/STC/stc-v1.30.xsd）の名前空間 */
    public static String NS_STC_V1_3 = "http://www.ivoa.net/xml/STC/stc-v1.30.xsd";

    /** OAI（http://www.openarchives.org/OAI/2.0/）の名前空間 */
    public static String NS_OAI_V2 = "http://www.openarchives.org/OAI/2.0/";

    /**
     * 名前空間を利用しないスキーマ表現（unqualified）のための疑似的な名前空間<br>
     * 接頭辞は空文字となる
     */
    public static String NS_UNQUALIFIED = "unqualified";

    /**
     * 名前空間URIの接頭辞マップ
     */
    private static Map<String, String> prefixMap = new HashMap<String, String>();

    /**
     * 名前空間の接頭辞（Prefix）をセット
     */
    static{
        // The block runs once at class load and reads each field's value at that moment. Assigning
        // a new URI to one of the public fields afterwards does not change the key stored here, so
        // getPrefix would not find the new value.
        prefixMap.put(NS_XMLSchema, "xs");
        prefixMap.put(NS_XMLSchema_instance, "xsi");
        prefixMap.put(NS_XLINK, "xlink");
        prefixMap.put(NS_JVORegistry, "jvrg");
        prefixMap.put(NS_JVOCatalog, "jvdb");
        prefixMap.put(NS_JVOTable, "jvt");
        prefixMap.put(NS_JVOColumn, "jvc");
        prefixMap.put(NS_JVOFunction, "jvf");
        prefixMap.put(NS_PREGLIST, "jvp");
        // Each VOTable version, and the CDS variant below, gets its own prefix, so a document's
        // exact version URI decides whether it maps to vot10, vot11, vot12 or vot11cds.
        prefixMap.put(NS_VOTABLE_V1_0, "vot10");
        prefixMap.put(NS_VOTABLE_V1_1, "vot11");
        prefixMap.put(NS_VOTABLE_V1_2, "vot12");
        prefixMap.put(NS_VOTABLE_V1_1_CDS, "vot11cds");
        prefixMap.put(NS_RegistryIF_V1, "ri");
        prefixMap.put(NS_VOResource_V1, "vr10");
        prefixMap.put(NS_VORegistry_V1, "vg10");
        // The two VODataService versions are separate keys, and a URI for any other version finds
        // no entry.
        prefixMap.put(NS_VODataService_V1, "vd10");
        prefixMap.put(NS_VODataService_V1_1, "vd11");
        prefixMap.put(NS_Standard_V1, "vstd10");
        prefixMap.put(NS_ConeSearch_V1, "cs10");
        prefixMap.put(NS_SIA_V1, "sia10");
        prefixMap.put(NS_SIA_V1_1, "sia11");
        prefixMap.put(NS_SSA_V0_4, "ssa04");
        prefixMap.put(NS_SSA_V1, "ssa10");
        prefixMap.put(NS_TAP_V1, "tap10");
        prefixMap.put(NS_VOSITABLES_V1, "vosit10");
        prefixMap.put(NS_STC_V1_3, "stc13");
        // A lookup key must match character for character, including the trailing slash of the OAI
        // URI; the same URI without that slash gives null from getPrefix.
        prefixMap.put(NS_OAI_V2, "oai");
        // The pseudo-namespace maps to an empty string rather than being left out, so getPrefix
        // returns "" for it and null only for namespaces not listed here. This lets callers tell
        // unqualified schemas from unknown ones.
        prefixMap.put(NS_UNQUALIFIED, "");
    }


    /**
     * 名前空間URIから接頭辞を取得。<br>
     * JVOアプリケーションとしてサポートしていない名前空間URIの場合は、nullを返す。
     * @param namespace 名前空間URI
     * @return String 名前空間URIの接頭辞
     */
    public static String getPrefix(String namespace){
        // This is a plain HashMap lookup by exact, case-sensitive string equality. A null argument
        // finds no key, since none is stored, and so also returns null.
        return prefixMap.get(namespace);
    }


    /**
     * 名前空間の接頭辞マップを取得
     * @return Map<String, String> 名前空間URIをキー、接頭辞を値とするマップ
     */
    public static Map<String, String> getPrefixMap(){
        // Returns the shared map itself, not a copy, so entries a caller adds or removes here
        // change what getPrefix returns for every user of this class.
        return prefixMap;
    }

} // End of 'Namespace' class
