package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * complex typeのCatalogService に関する Java クラス。
 * 
 * <p>
 * 次のスキーマ・フラグメントは、CatalogService クラスに含まれる予期されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="CatalogService">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VODataService/v1.1}DataService">
 *       &lt;sequence>
 *         &lt;element name="tableset" type="{http://www.ivoa.net/xml/VODataService/v1.1}TableSet"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CatalogService", propOrder = {
    "tableset"
})
public class CatalogService
    extends DataService
{

    // The schema makes exactly one tableset mandatory after the inherited DataService content. A
    // null field is simply left out when marshalling.
    protected TableSet tableset;

    /**
     * tableset プロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link TableSet }
     *     
     */
    public TableSet getTableset() {
        return tableset;
    }

    /**
     * tableset プロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link TableSet }
     *     
     */
    public void setTableset(TableSet value) {
        this.tableset = value;
    }

}
