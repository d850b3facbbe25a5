/*
 * Validates a string as a URL under a Url annotation, reading the annotation's schemes and
 * allowFragments settings. isValid picks a UrlValidator and matches the whole value against
 * UrlValidator.d. It then checks the captured scheme, authority, path, query and fragment parts in
 * turn, returning false at the first failure. The option bits of the chosen validator decide which
 * of the optional checks apply.
 */
package com.mobsandgeeks.saripaar.rule;

import com.mobsandgeeks.saripaar.AnnotationRule;
import com.mobsandgeeks.saripaar.annotation.Url;

import commons.validator.routines.DomainValidator;
import commons.validator.routines.InetAddressValidator;
import commons.validator.routines.RegexValidator;
import commons.validator.routines.UrlValidator;

import java.util.Locale;
import java.util.regex.Matcher;

public class UrlRule extends AnnotationRule<Url, String> {

    @Override
    public boolean isValid(String value) {
        UrlValidator validator = null;
        String[] schemes = mRuleAnnotation.schemes();
        // Option 4 rejects URLs that carry a fragment
        long options = (mRuleAnnotation.allowFragments() ? 0 : 4L);
        // A non-empty schemes array builds a new validator with these options; a null or empty one
        // falls back to the shared UrlValidator.A.
        if(schemes != null && schemes.length > 0) {
            validator = new UrlValidator(schemes, options);
        } else {
            validator = UrlValidator.A;
        }
        if (value == null) {
            return false;
        }
        Matcher urlMatcher = UrlValidator.d.matcher(value);
        if (!urlMatcher.matches()) {
            return false;
        }
        // The bits come from the chosen validator, so when UrlValidator.A is used its own bits
        // apply rather than options.
        long validatorOptions = validator.a;

        // Scheme: must be well-formed and, unless option 1 is set, one of the allowed schemes
        String scheme = urlMatcher.group(2);
        if (scheme == null || !UrlValidator.e.matcher(scheme).matches()) {
            return false;
        }
        if ((validatorOptions & 1L) == 0L && !validator.b.contains(scheme.toLowerCase(Locale.ENGLISH))) {
            return false;
        }

        // Authority: a file URL may have an empty one
        String authority = urlMatcher.group(4);
        if (!"file".equals(scheme) || !"".equals(authority)) {
            if (authority == null) {
                return false;
            }
            RegexValidator authorityValidator = validator.c;
            // When validator.c exists and accepts the authority, the host, port and trailing-text
            // checks below are skipped.
            if (authorityValidator == null || !authorityValidator.a(authority)) {
                // If DomainValidator.d throws IllegalArgumentException, authority keeps its
                // previous value and matching continues.
                try {
                    authority = DomainValidator.d(authority);
                } catch (IllegalArgumentException e) {
                }
                Matcher authorityMatcher = UrlValidator.v.matcher(authority);
                if (!authorityMatcher.matches()) {
                    return false;
                }
                String host = authorityMatcher.group(1);
                // Bit 8 selects DomainValidator.e over DomainValidator.d; a host that fails the
                // domain check can still pass through InetAddressValidator.b.
                if (!((validatorOptions & 8L) != 0L ? DomainValidator.e : DomainValidator.d).b(host)
                        && !InetAddressValidator.b.a(host)) {
                    return false;
                }
                String port = authorityMatcher.group(2);
                if (port != null && !UrlValidator.y.matcher(port).matches()) {
                    return false;
                }
                String extra = authorityMatcher.group(3);
                // Text in group 3 fails only when it is non-blank after trimming.
                if (extra != null && extra.trim().length() > 0) {
                    return false;
                }
            }
        }

        // Path: double slashes only with option 2, and ".." must not climb above the root
        String path = urlMatcher.group(5);
        if (path == null || !UrlValidator.w.matcher(path).matches()) {
            return false;
        }
        int doubleSlashes = UrlValidator.a("//", path);
        if ((validatorOptions & 2L) == 0L && doubleSlashes > 0) {
            return false;
        }
        int slashes = UrlValidator.a("/", path);
        int parentRefs = UrlValidator.a("..", path);
        // Example: slashes 3, doubleSlashes 0 and parentRefs 2 give 3 - 0 - 1 = 2, which is not
        // above 2, so the URL is rejected; with slashes 4 the result is 3 and it passes.
        if (parentRefs > 0 && slashes - doubleSlashes - 1 <= parentRefs) {
            return false;
        }

        String query = urlMatcher.group(7);
        if (query != null && !UrlValidator.x.matcher(query).matches()) {
            return false;
        }
        // A non-null group 9 passes only when bit 4 is clear.
        return urlMatcher.group(9) == null || (validatorOptions & 4L) == 0L;
    }

    public UrlRule(Url annotation) {
        super(annotation);
    }
}
