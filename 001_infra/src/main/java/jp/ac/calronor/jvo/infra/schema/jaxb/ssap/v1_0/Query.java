package jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Query クラスは Java クラスです。
 * 
 * <p>
 * 次のスキーマ・フラグメントは、このクラス内に含まれる予期されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="Query">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="pos" type="{http://www.ivoa.net/xml/SSA/v1.0}PosParam" minOccurs="0"/>
 *         &lt;element name="size" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="queryDataCmd" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Query", propOrder = {
    "pos",
    "size",
    "queryDataCmd"
})
public class Query {

    // Every element is optional, so a Query with all three fields null is valid and marshals as an
    // empty element.
    protected PosParam pos;
    // size is stored as given; nothing here rejects negative or NaN values.
    protected Double size;
    // queryDataCmd is an xs:string, not a token. Unlike PosParam.refframe, no adapter is applied,
    // so its whitespace is kept exactly as read.
    protected String queryDataCmd;

    /**
     * <p>
     * pos プロパティの値を取得します。
     * 
     * @return possible object is {@link PosParam }
     * 
     */
    public PosParam getPos() {
        return pos;
    }

    /**
     * <p>
     * pos プロパティの値を設定します。
     * 
     * @param value allowed object is {@link PosParam }
     * 
     */
    public void setPos(PosParam value) {
        this.pos = value;
    }

    /**
     * <p>
     * size プロパティの値を取得します。
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getSize() {
        return size;
    }

    /**
     * <p>
     * size プロパティの値を設定します。
     * 
     * @param value allowed object is {@link Double }
     * 
     */
    public void setSize(Double value) {
        this.size = value;
    }

    /**
     * <p>
     * queryDataCmd プロパティの値を取得します。
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getQueryDataCmd() {
        return queryDataCmd;
    }

    /**
     * <p>
     * queryDataCmd プロパティの値を設定します。
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setQueryDataCmd(String value) {
        this.queryDataCmd = value;
    }

}
