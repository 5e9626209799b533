package jp.ac.calronor.jvo.infra.data.resource;

/**
  Authority（権限）クラス。
 */
public class Authority extends Resource{
    /** Authorityを管理する組織を示す。Publisherと同様の構造を持つ。 */
    private ResourceName  managingOrg;
    /**
     * ManagingOrgの取得
     * @return ResourceName
     */
    public ResourceName getManagingOrg(){
        return managingOrg;
    }
    /**
     * ManagingOrgをセット
     * @param managingOrg
     */
    public void setManagingOrg(ResourceName managingOrg){
        this.managingOrg = managingOrg;
    }
    /**
     * ManagingOrgをセット
     * @param managingOrgName
     * @param managingOrgIdentifier
     */
    public void setManagingOrg(String managingOrgName, String managingOrgIdentifier){
        // A new ResourceName is always built, replacing any managing organisation set before. The
        // name comes first and the identifier second.
        ResourceName rname = new ResourceName(managingOrgName, managingOrgIdentifier);
        this.setManagingOrg(rname);
    }
} // End of 'Authority' class
