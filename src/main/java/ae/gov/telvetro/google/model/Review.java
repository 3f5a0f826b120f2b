/*
 * Review built by Place.fromJson. Aspects accumulate through addAspects, and every protected
 * setter returns the same instance so calls chain.
 */
package ae.gov.telvetro.google.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Review {

    /**
     * fromJson builds one per aspect from its rating and type.
     */
    public static class ReviewAspect {

        protected ReviewAspect(int rt, String type) {


        }
    }

    private final List<ReviewAspect>  aspects;




    protected Review() {

        aspects = new ArrayList<Review.ReviewAspect>();

    }

    /**
     * Appends in order to the list made by the constructor, so repeated calls add again.
     */
    protected Review addAspects(Collection<ReviewAspect> aspects) {

        this.aspects.addAll(aspects);
        return this;
    }


    protected Review setAuthorName(String authorName) {
        return this;
    }


    protected Review setAuthorUrl(String authorUrl) {
        return this;
    }


    protected Review setLanguage(String language) {
        return this;
    }


    protected Review setRating(int rating) {
        return this;
    }


    protected Review setText(String text) {

        return this;
    }


    protected Review setTime(long time) {
        return this;
    }

}
