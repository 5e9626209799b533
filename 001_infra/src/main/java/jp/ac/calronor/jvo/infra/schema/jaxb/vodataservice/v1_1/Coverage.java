package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30.AstroSTCDescriptionType;

/**
 * In some cases there can only be coverage information which is not expressed
 * in STC. To have a common method of accessing this the coverage information
 * types are wrapped within this Coverage element.
 * 
 * <p>
 * complex typeのCoverage に関する Java クラス。
 * 
 * <p>
 * 次のスキーマ・フラグメントは、Coverage クラスに含まれる予期されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="Coverage">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}STCResourceProfile" minOccurs="0"/>
 *         &lt;element name="footprint" type="{http://www.ivoa.net/xml/VODataService/v1.1}ServiceReference" minOccurs="0"/>
 *         &lt;element name="waveband" type="{http://www.ivoa.net/xml/VODataService/v1.1}Waveband" maxOccurs="7" minOccurs="0"/>
 *         &lt;element name="regionOfRegard" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Coverage", propOrder = {
    "stcResourceProfile",
    "footprint",
    "waveband",
    "regionOfRegard"
})
public class Coverage {

    // The profile is bound in the separate STC namespace, unlike its unqualified siblings. Because
    // it is nillable, an element marked xsi:nil unmarshals to null, just like an absent one.
    // Marshalling a null field writes an xsi:nil element instead of omitting it.
    @XmlElement(name = "STCResourceProfile", namespace = "http://www.ivoa.net/xml/STC/stc-v1.30.xsd", nillable = true)
    protected AstroSTCDescriptionType stcResourceProfile;
    // footprint is optional. When present it is a URI reference, with an optional ivo-id, to a
    // service.
    protected ServiceReference footprint;
    // The schema caps waveband at 7 entries. The list does not check its size, so keeping to that
    // limit is up to the caller.
    protected List<Waveband> waveband;
    // Boxed Float so an absent regionOfRegard stays null and is not confused with 0.0.
    protected Float regionOfRegard;

    /**
     * STCResourceProfile プロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link AstroSTCDescriptionType }
     *     
     */
    public AstroSTCDescriptionType getSTCResourceProfile() {
        return stcResourceProfile;
    }

    /**
     * STCResourceProfile プロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link AstroSTCDescriptionType }
     *     
     */
    public void setSTCResourceProfile(AstroSTCDescriptionType value) {
        this.stcResourceProfile = value;
    }

    /**
     * footprint プロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link ServiceReference }
     *     
     */
    public ServiceReference getFootprint() {
        return footprint;
    }

    /**
     * footprint プロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link ServiceReference }
     *     
     */
    public void setFootprint(ServiceReference value) {
        this.footprint = value;
    }

    /**
     * Gets the value of the waveband property.
     * 
     * <p>
     * このアクセッサメソッドで返される実際のオブジェクトへの参照を取得することに注意してください。
     * この結果、返されたオブジェクトに対して行われたすべての変更が、この JAXB オブジェクトに反映されます。
     * 
     * <p>
     * 取得のための特定のプロパティの場合、設定用のメソッドがないため、この getter メソッドを使用して 'Content Model' に追加してください。
     * 
     * <p>
     * 例えば、プロパティ match に対して、get メソッドを実行した後に、次のように、返される から新しいアイテムを追加します。
     * <pre>
     *    getMatch().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * 次の Java オブジェクトのタイプがあります:
     * {@link Waveband }
     * 
     */
    public List<Waveband> getWaveband() {
        // Created on first access so the getter never returns null. Add wavebands through the
        // returned live list; order is kept on output.
        if (waveband == null) {
            waveband = new ArrayList<Waveband>();
        }
        return this.waveband;
    }

    /**
     * regionOfRegard プロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link Float }
     *     
     */
    public Float getRegionOfRegard() {
        return regionOfRegard;
    }

    /**
     * regionOfRegard プロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link Float }
     *     
     */
    public void setRegionOfRegard(Float value) {
        this.regionOfRegard = value;
    }

}
