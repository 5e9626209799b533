package jp.ac.calronor.jvo.infra.data.resource;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the content metadata of a resource. Each list stays null until its first add, and its
 * getters then report 0, null or an empty array rather than failing.
 */
public class Content{
    /** Metadata Elements */
    private List<String> subject;
    private String description;
    private Source source;
    private String referenceURL;
    private List<Type> type;
    private List<ContentLevel> contentLevel;
    private List<Relationship> relationship;
    /**
     * Keywords describing content of this resource, preferably from some controlled vocabulary, e.g.the [IVOA]Thesaurus or the Physics and Astronomy Classification Scheme (<a href="http://www.aip.org/pacs/">http://www.aip.org/pacs/</a>). May be repeated if multiple vocabularies are used.
     * @see jp.ac.calronor.jvo.infra.data.resource.Content#subject
     * @return int
     */
    public int getSubjectCount(){
        if(subject == null){
            return 0;
        }else{
            return subject.size();
        }
    }
    /**
     * Keywords describing content of this resource, preferably from some controlled vocabulary, e.g.the [IVOA]Thesaurus or the Physics and Astronomy Classification Scheme (<a href="http://www.aip.org/pacs/">http://www.aip.org/pacs/</a>). May be repeated if multiple vocabularies are used.
     * @param index
     * @return String
     */
    public String getSubject(int index){
        if(subject == null){
            return null;
        }else{
            return subject.get(index);
        }
    }
    /**
     * Keywords describing content of this resource, preferably from some controlled vocabulary, e.g.the [IVOA]Thesaurus or the Physics and Astronomy Classification Scheme (<a href="http://www.aip.org/pacs/">http://www.aip.org/pacs/</a>). May be repeated if multiple vocabularies are used.
     * @return String[]
     */
    public String[] getSubject(){
        if(subject == null){
            return new String[0];
        }else{
            return subject.toArray(new String[0]);
        }
    }
    /**
     * カンマ区切りのSubject記載の取得
     * @return String
     */
    public String getSubjectSummary(){
        // For example, the subjects "a" and "b" give "a,b", and no subjects give "". A subject
        // added with a comma inside would split into two if fed back to setSubject.
        StringBuffer sb = new StringBuffer();
        for(int i=0;i<this.getSubjectCount();i++){
            if(i > 0){
                sb.append(",");
            }
            sb.append(this.getSubject(i));
        }
        return sb.toString();
    }
    /**
     * Keywords describing content of this resource, preferably from some controlled vocabulary, e.g.the [IVOA]Thesaurus or the Physics and Astronomy Classification Scheme (<a href="http://www.aip.org/pacs/">http://www.aip.org/pacs/</a>). May be repeated if multiple vocabularies are used.
     * @see jp.ac.calronor.jvo.infra.data.resource.Content#subject
     * @param subject
     */
    public void addSubject(String subject){
        // Unlike setSubject, this keeps the value as given, including null or empty text, and it
        // appends rather than replaces.
        if(this.subject == null){
            this.subject = new ArrayList<String>();
        }
        this.subject.add(subject);
    }
    /**
     * カンマ区切りのSubject記載を登録
     * @param subjects
     */
    public void setSubject(String subjects){
        // Null or empty input keeps the current list. Anything else replaces the whole list. For
        // example, " a, ,b ," gives ["a","b"], and " , " gives an empty list, not null.
        if(subjects == null || "".equals(subjects)){
            return;
        }
        String[] s = subjects.split(",");
        this.subject = new ArrayList<String>();
        for(int i=0;i<s.length;i++){
            // Items are trimmed before the empty check, so an item made only of spaces is dropped.
            String subject = s[i].trim();
            if(!"".equals(subject)){
                this.subject.add(subject);
            }
        }
    }
    /**
     * 説明を取得
     * @return String
     */
    public String getDescription(){
        return description;
    }
    /**
     * 説明をセット
     * @param description
     */
    public void setDescription(String description){
        this.description = description;
    }
    /**
     * ソースを取得
     * @return Source
     */
    public Source getSource(){
        return source;
    }
    /**
     * ソースをセット
     * @param source
     */
    public void setSource(Source source){
        this.source = source;
    }
    /**
     * ReferenceURL
     * @return String
     */
    public String getReferenceURL(){
        return referenceURL;
    }
    /**
     * ReferenceURL
     * @param referenceURL
     */
    public void setReferenceURL(String referenceURL){
        this.referenceURL = referenceURL;
    }
    /**
     * TypeCount
     * @see jp.ac.calronor.jvo.infra.data.resource.Content#type
     * @return int
     */
    public int getTypeCount(){
        if(type == null){
            return 0;
        }else{
            return this.type.size();
        }
    }
    /**
     * Type
     * @see jp.ac.calronor.jvo.infra.data.resource.Content#type
     * @param index
     * @return Type
     */
    public Type getType(int index){
        // While no type was added, every index gives null. After that, an out-of-range index
        // throws IndexOutOfBoundsException.
        if(type == null){
            return null;
        }else{
            return type.get(index);
        }
    }
    /**
     * Type
     * @see jp.ac.calronor.jvo.infra.data.resource.Content#type
     * @return Type[]
     */
    public Type[] getType(){
        if(type == null){
            return new Type[0];
        }else{
            return this.type.toArray(new Type[0]);
        }
    }
    /**
     * Type
     * @see jp.ac.calronor.jvo.infra.data.resource.Content#type
     * @param type
     */
    public void addType(Type type){
        if(this.type == null){
            this.type = new ArrayList<Type>();
        }
        this.type.add(type);
    }
    /**
     * ContentLevelCount
     * @see jp.ac.calronor.jvo.infra.data.resource.Content#contentLevel
     * @return int
     */
    public int getContentLevelCount(){
        if(contentLevel == null){
            return 0;
        }else{
            return this.contentLevel.size();
        }
    }
    /**
     * ContentLevel
     * @see jp.ac.calronor.jvo.infra.data.resource.Content#contentLevel
     * @param index
     * @return ContentLevel
     */
    public ContentLevel getContentLevel(int index){
        if(this.contentLevel == null){
            return null;
        }else{
            return this.contentLevel.get(index);
        }
    }
    /**
     * ContentLevel
     * @see jp.ac.calronor.jvo.infra.data.resource.Content#contentLevel
     * @return ContentLevel[]
     */
    public ContentLevel[] getContentLevel(){
        if(contentLevel == null){
            return new ContentLevel[0];
        }else{
            return this.contentLevel.toArray(new ContentLevel[0]);
        }
    }
    /**
     * ContentLevel
     * @see jp.ac.calronor.jvo.infra.data.resource.Content#contentLevel
     * @param contentLevel
     */
    public void addContentLevel(ContentLevel contentLevel){
        if(this.contentLevel == null){
            this.contentLevel = new ArrayList<ContentLevel>();
        }
        this.contentLevel.add(contentLevel);
    }
    /**
     * RelationshipCount
     * @see jp.ac.calronor.jvo.infra.data.resource.Content#relationship
     * @return int
     */
    public int getRelationshipCount(){
        if(relationship == null){
            return 0;
        }else{
            return relationship.size();
        }
    }
    /**
     * Relationship
     * @see jp.ac.calronor.jvo.infra.data.resource.Content#relationship
     * @param index
     * @return Relationship
     */
    public Relationship getRelationship(int index){
        if(relationship == null){
            return null;
        }else{
            return relationship.get(index);
        }
    }
    /**
     * Relationship
     * @see jp.ac.calronor.jvo.infra.data.resource.Content#relationship
     * @return Relationship[]
     */
    public Relationship[] getRelationship(){
        if(relationship == null){
            return new Relationship[0];
        }else{
            return relationship.toArray(new Relationship[0]);
        }
    }
    /**
     * Relationship
     * @see jp.ac.calronor.jvo.infra.data.resource.Content#relationship
     * @param relationship
     */
    public void addRelationship(Relationship relationship){
        if(this.relationship == null){
            this.relationship = new ArrayList<Relationship>();
        }
        this.relationship.add(relationship);
    }
    /**
     * Relationship
     * @see jp.ac.calronor.jvo.infra.data.resource.Content#relationship
     * @param relationshipType
     * @param resourceName
     * @param resourceIdentifier
     */
    public void addRelationship(String relationshipType, String resourceName, String resourceIdentifier){
        // Each call creates a separate Relationship holding exactly one related resource. Two
        // calls with the same type add two entries; they are not merged.
        Relationship rel = new Relationship();
        rel.setRelationshipType(relationshipType);
        rel.addRelatedResource(new ResourceName(resourceName, resourceIdentifier));
        this.addRelationship(rel);
    }
} // End of 'Content' class
