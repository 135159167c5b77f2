package app.core;

/**
 * A search history row: the place's address in name, its latitude and longitude as text in title
 * and subtitle, and its coordinate type in rank.
 */
public class RankedRecord {

    private Long id;
    private String name;
    private String title;
    private String subtitle;
    private int rank;

    public RankedRecord() {
    }

    public RankedRecord(Long id, String name, String title, String subtitle, int rank) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.subtitle = subtitle;
        this.rank = rank;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
