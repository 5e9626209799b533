package jp.ac.calronor.jvo.infra.data.resource;

/**
 * A creator: a name and an optional logo URL.
 */
public class Creator {

    private ResourceName name;
    private String logo;

    public Creator() {
        super();
    }

    public Creator( String name ) {
        this.name = new ResourceName(name);
    }

    /**
     * @return name を戻します。
     */
    public ResourceName getName() {
        return name;
    }

    /**
     * @param name name を設定。
     */
    public void setName(ResourceName name) {
        this.name = name;
    }

    /**
     * @return logo を戻します。
     */
    public String getLogo() {
        return logo;
    }

    /**
     * @param logo logo を設定。
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }
}
