package com.dorbevo.admin.scorecard.Model;

/**
 * One photo moment of a match: the image file path, its date, and its comments and likes, all
 * kept as plain strings.
 */
public class MomentsItem {
    private String Image_URL;
    private String ImageDate;
    private String Comments;
    private String Likes;

    public MomentsItem() {

    }

    public String getImage_URL() {
        return Image_URL;
    }

    public void setImage_URL(String image_URL) {
        Image_URL = image_URL;
    }

    public String getImageDate() {
        return ImageDate;
    }

    public void setImageDate(String imageDate) {
        ImageDate = imageDate;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getLikes() {
        return Likes;
    }

    public void setLikes(String likes) {
        Likes = likes;
    }
}
