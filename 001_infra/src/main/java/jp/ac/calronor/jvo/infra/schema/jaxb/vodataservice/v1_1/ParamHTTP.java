package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.HTTPQueryType;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Interface;

/**
 * A service invoked via an HTTP Query (either Get or Post) with a set of arguments consisting of
 * keyword name-value pairs.
 * <p>
 * testQuery is not part of the VODataService 1.1 schema (it comes with 1.2); the registry
 * records of this project carry it, so it is kept here after param.
 * 
 * <p>
 * complex typeのParamHTTP に関する Java クラス。
 * 
 * <pre>
 * &lt;complexType name="ParamHTTP">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VOResource/v1.0}Interface">
 *       &lt;sequence>
 *         &lt;element name="queryType" type="{http://www.ivoa.net/xml/VODataService/v1.1}HTTPQueryType" maxOccurs="2" minOccurs="0"/>
 *         &lt;element name="resultType" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *         &lt;element name="param" type="{http://www.ivoa.net/xml/VODataService/v1.1}InputParam" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="testQuery" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParamHTTP", propOrder = {
    "queryType",
    "resultType",
    "param",
    "testQuery"
})
public class ParamHTTP
    extends Interface
{

    protected List<HTTPQueryType> queryType;
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String resultType;
    protected List<InputParam> param;
    protected List<String> testQuery;

    /**
     * Gets the value of the queryType property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the queryType property.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HTTPQueryType }
     * 
     */
    public List<HTTPQueryType> getQueryType() {
        if (queryType == null) {
            queryType = new ArrayList<HTTPQueryType>();
        }
        return this.queryType;
    }

    /**
     * resultType の値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResultType() {
        return resultType;
    }

    /**
     * resultType の値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResultType(String value) {
        this.resultType = value;
    }

    /**
     * Gets the value of the param property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the param property.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link InputParam }
     * 
     */
    public List<InputParam> getParam() {
        if (param == null) {
            param = new ArrayList<InputParam>();
        }
        return this.param;
    }

    /**
     * Gets the value of the testQuery property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the testQuery property.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     */
    public List<String> getTestQuery() {
        if (testQuery == null) {
            testQuery = new ArrayList<String>();
        }
        return this.testQuery;
    }

}
